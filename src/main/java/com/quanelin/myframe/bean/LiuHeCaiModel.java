/*
 * Holds three string lists, each starting as an empty ArrayList so callers can add to them without
 * a null check; getters hand out the live lists themselves and setters replace them by reference.
 */
package com.quanelin.myframe.bean;

import java.util.ArrayList;
import java.util.List;

public class LiuHeCaiModel {
    private List<String> reds = new ArrayList();
    private List<String> blue = new ArrayList();
    private List<String> green = new ArrayList();

    public List<String> getBlue() {
        return blue;
    }

    public List<String> getGreen() {
        return green;
    }

    public List<String> getReds() {
        return reds;
    }

    public void setBlue(List<String> blue) {
        this.blue = blue;
    }

    public void setGreen(List<String> green) {
        this.green = green;
    }

    public void setReds(List<String> reds) {
        this.reds = reds;
    }
}
