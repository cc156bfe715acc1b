package com.quanelin.myframe.bean;

/**
 * One tab of the game lobby: the category name and its icon.
 */
public class GameItemBean {
    private String gameName;
    private int image;

    public GameItemBean(String gameName, int image) {
        this.gameName = gameName;
        this.image = image;
    }

    public String getGameName() {
        return gameName;
    }

    public int getImage() {
        return image;
    }
}
