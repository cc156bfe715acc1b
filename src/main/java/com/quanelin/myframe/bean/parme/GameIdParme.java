package com.quanelin.myframe.bean.parme;

/**
 * Body of the calls that name one thing by its id: a game category (getGameList), a game
 * (joinGame), an activity category or task.
 */
public class GameIdParme {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
