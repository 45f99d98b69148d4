/*
 * Pairs a feedback type label with its numeric id in a plain mutable holder; it has only getters
 * and setters, so two instances are equal only when they are the same object.
 */
package com.gallero.jituuserandroid.model;

/**
 * 反馈类型bean
 */
public class FeedbackTypeModel {

    private String type;
    private int typeId;

    public FeedbackTypeModel(String type, int typeId) {
        this.type = type;
        this.typeId = typeId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }
}
