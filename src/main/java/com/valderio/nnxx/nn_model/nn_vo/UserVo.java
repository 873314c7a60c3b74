/*
 * Read-only value object for one user in the server's data. It has no setters, so its fields are
 * filled only when JSON is parsed into it, and their names must match the reply's keys.
 */
package com.valderio.nnxx.nn_model.nn_vo;

/**
 * A user as the server sends it. sex is 1 for male and 2 for female; face is an image URL.
 */
public class UserVo {

    private long userId;

    private String nick;

    private String face;

    private String city;

    private int sex;

    private int age;

    public long getUserId() {
        return userId;
    }

    public String getNick() {
        return nick;
    }

    public String getFace() {
        return face;
    }

    public String getCity() {
        return city;
    }

    public int getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }
}
