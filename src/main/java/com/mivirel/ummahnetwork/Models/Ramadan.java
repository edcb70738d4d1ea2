/*
 * Plain holder for a date with Sehr and Iftaar strings and no Gson annotations; it can be built
 * empty and filled through setters, or given all three values at once.
 */
package com.mivirel.ummahnetwork.Models;

public class Ramadan {
    private String date;
    private String Sehr;
    private String Iftaar;

    public Ramadan(){}

    public String getDate() {
        return date;
    }

    public String getIftaar() {
        return Iftaar;
    }

    public String getSehr() {
        return Sehr;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setIftaar(String iftaar) {
        Iftaar = iftaar;
    }

    public void setSehr(String sehr) {
        Sehr = sehr;
    }

    public Ramadan(String date, String sehr, String iftaar) {
        this.date = date;
        Sehr = sehr;
        Iftaar = iftaar;
    }
}
