/* Stand-in for vivo Health Kit: a named field of a record. */
package com.vivo.healthservice.kit.bean.data;

public class Field {
    private final String name;

    public Field(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
