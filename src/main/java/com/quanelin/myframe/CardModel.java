/*
 * Holds one card's image id, background image id, string resource id and open flag, with no logic
 * beyond storing and returning them.
 */
package com.quanelin.myframe;

public class CardModel {
    private int imageResourceId;
    private int stringResourceId;
    private int imageResourceBGId;
    private boolean isOpen;

    /**
     * Leaves all three ids at 0 and isOpen false until the setters run.
     */
    public CardModel() {
    }

    /**
     * Takes the string id first, then the image id, then the background id, so callers must follow
     * this order rather than the field order.
     */
    public CardModel(int stringResourceId, int imageResourceId, int imageResourceBGId, boolean isOpen) {
        this.stringResourceId = stringResourceId;
        this.imageResourceId = imageResourceId;
        this.imageResourceBGId = imageResourceBGId;
        this.isOpen = isOpen;
    }

    public int getImageResourceBGId() {
        return imageResourceBGId;
    }

    public int getImageResourceId() {
        return imageResourceId;
    }

    public int getStringResourceId() {
        return stringResourceId;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setImageResourceBGId(int imageResourceBGId) {
        this.imageResourceBGId = imageResourceBGId;
    }

    public void setImageResourceId(int imageResourceId) {
        this.imageResourceId = imageResourceId;
    }

    public void setOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public void setStringResourceId(int stringResourceId) {
        this.stringResourceId = stringResourceId;
    }
}
