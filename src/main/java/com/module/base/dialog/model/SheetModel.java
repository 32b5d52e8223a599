/*
 * Immutable option for the bottom sheet, made only through its Builder; equality and hashing use
 * both the id and the text.
 */
package com.module.base.dialog.model;

import java.util.Objects;

/**
 * One option of the bottom sheet: its id (key) and the text shown (key name).
 */
public class SheetModel {
    private final int key;
    private final String keyName;

    /**
     * Private so that instances come only from Builder.build.
     */
    private SheetModel(int key, String keyName) {
        this.key = key;
        this.keyName = keyName;
    }

    public int getKey() {
        return key;
    }

    public String getKeyName() {
        return keyName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SheetModel)) return false;
        SheetModel that = (SheetModel) o;
        // Objects.equals lets two options with null text still compare equal when their ids match.
        return key == that.key && Objects.equals(keyName, that.keyName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, keyName);
    }

    /**
     * Fields left unset keep their defaults, so build() without setters gives id 0 and null text.
     */
    public static class Builder {
        private int optionId;
        private String optionName;

        public Builder setOptionId(int optionId) {
            this.optionId = optionId;
            return this;
        }

        public Builder setOptionName(String optionName) {
            this.optionName = optionName;
            return this;
        }

        public SheetModel build() {
            // Each call makes a new option from the current values, so one builder can produce
            // several options.
            return new SheetModel(optionId, optionName);
        }
    }
}
