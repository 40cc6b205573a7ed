/*
 * Carries one field's name, type and value, all kept as strings.
 */
package com.elrilio.model.entity;

/**
 * 字段名称、字段类型和字段值
 */
public class FieldInfo2 {

    public String fieldname;
    public String fieldtype;
    public String fieldvalue;
}
