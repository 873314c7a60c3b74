/*
 * Realm model of a user profile with social counters and a level, used for both the local profile
 * and users copied from the server. All fields are read and written through accessors, except
 * master, which can only be set here.
 */
package com.valderio.nnxx.nn_model;

import io.realm.RealmObject;

/**
 * Realm-stored user. The one whose master flag is true is the phone's own profile; the others are
 * users taken from the server. Queries read the fields by name, so they keep these names.
 */
public class NNUser extends RealmObject {
    private long userId;
    private String nick;
    private String face;
    private String city;
    /**
     * 1 = male, 2 = female.
     */
    private int sex;
    private int age;
    /**
     * Number of users this user follows.
     */
    private int follow;
    private int fans;
    private int userLevel;
    private boolean master;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    /**
     * Nothing here clears the flag on other rows, so it is up to the caller to keep a single
     * master.
     */
    public void setMaster(boolean master) {
        this.master = master;
    }
}
