/*
 * Keeps the rule lines of a turntable as plain strings inside the BaseModel envelope.
 */
package com.quanelin.myframe.bean.wheel;

import com.quanelin.myframe.bean.BaseModel;
import java.util.ArrayList;
import java.util.List;

/**
 * The rule lines of a turntable.
 */
public class WheelRuleBean extends BaseModel {
    /**
     * Starts as an empty list, so before any fill getData returns an empty list rather than null.
     */
    private List<String> data = new ArrayList<>();

    public List<String> getData() {
        return data;
    }
}
