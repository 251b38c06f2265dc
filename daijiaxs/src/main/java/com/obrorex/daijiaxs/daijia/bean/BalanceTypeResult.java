package com.obrorex.daijiaxs.daijia.bean;

/**
 * One choice of a pick list (balance entry type, driver count, departure delay): the id the
 * caller acts on and the name shown. state is unused by the lists and may be null.
 */
public class BalanceTypeResult {

    private int id;
    private String name;
    private String state;

    public BalanceTypeResult() {
    }

    public BalanceTypeResult(int id, String name, String state) {
        this.id = id;
        this.name = name;
        this.state = state;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setState(String state) {
        this.state = state;
    }
}
