/*
 * Realm model of one article and its three-question quiz, with one progress flag for reading and
 * one for passing. Each question has exactly three options, so each digit of answer picks one of
 * them. The fields are plain private properties behind accessors. On an object Realm manages, the
 * setters must run inside a write transaction.
 */
package com.valderio.nnxx.nn_model;

import io.realm.RealmObject;

/**
 * Realm-stored article with its three-step quiz. qN is the Nth question and aNM its Mth option;
 * answer holds the number of the right option of each question in order, e.g. "213". Level 1 to 3
 * decides which user level may open it.
 */
public class NNQuestion extends RealmObject {
    /**
     * No primary-key annotation is used, so Realm does not check ids for uniqueness.
     */
    private long id;
    private int level;
    private String title;
    private String content;
    private String q1;
    private String q2;
    private String q3;
    private String a11;
    private String a12;
    private String a13;
    private String a21;
    private String a22;
    private String a23;
    private String a31;
    private String a32;
    private String a33;
    /**
     * Read digit by digit against the options; e.g. for "213" the right option of q1 is a12, of q2
     * is a21 and of q3 is a33.
     */
    private String answer;
    /**
     * True once all three questions were answered right.
     */
    private boolean pass;
    /**
     * True once the article was opened.
     */
    private boolean read;

    /**
     * id and level have setters but no getters here; Realm queries can still filter on them by
     * field name.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getQ1() {
        return q1;
    }

    public void setQ1(String q1) {
        this.q1 = q1;
    }

    public String getQ2() {
        return q2;
    }

    public void setQ2(String q2) {
        this.q2 = q2;
    }

    public String getQ3() {
        return q3;
    }

    public void setQ3(String q3) {
        this.q3 = q3;
    }

    public String getA11() {
        return a11;
    }

    public void setA11(String a11) {
        this.a11 = a11;
    }

    public String getA12() {
        return a12;
    }

    public void setA12(String a12) {
        this.a12 = a12;
    }

    public String getA13() {
        return a13;
    }

    public void setA13(String a13) {
        this.a13 = a13;
    }

    public String getA21() {
        return a21;
    }

    public void setA21(String a21) {
        this.a21 = a21;
    }

    public String getA22() {
        return a22;
    }

    public void setA22(String a22) {
        this.a22 = a22;
    }

    public String getA23() {
        return a23;
    }

    public void setA23(String a23) {
        this.a23 = a23;
    }

    public String getA31() {
        return a31;
    }

    public void setA31(String a31) {
        this.a31 = a31;
    }

    public String getA32() {
        return a32;
    }

    public void setA32(String a32) {
        this.a32 = a32;
    }

    public String getA33() {
        return a33;
    }

    public void setA33(String a33) {
        this.a33 = a33;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public boolean isPass() {
        return pass;
    }

    public void setPass(boolean pass) {
        this.pass = pass;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
