/*
 * One config item; title, type and key are set at construction, while value stays null until
 * filled in.
 */
package com.qualedex.car.entity.other;

/**
 * 配置参数的一项：type 1 文本，2 输入，3 下拉选择
 */
public class ConfigChildEntity {
    public String title;
    public int type;
    public String key;
    public String value;

    public ConfigChildEntity(String title, int type, String key) {
        this.title = title;
        this.type = type;
        this.key = key;
    }
}
