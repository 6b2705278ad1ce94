package com.jetbrains.codec;

// One item element of a ConfigSection: its value, two further attributes and its description
// (the attribute names are among the section's encoded strings).
public class ConfigItem {

    private final String value;
    private final String firstAttribute;
    private final String secondAttribute;
    private final String description;

    public ConfigItem(String value, String firstAttribute, String secondAttribute, String description) {
        this.value = value;
        this.firstAttribute = firstAttribute;
        this.secondAttribute = secondAttribute;
        this.description = description;
    }
}
