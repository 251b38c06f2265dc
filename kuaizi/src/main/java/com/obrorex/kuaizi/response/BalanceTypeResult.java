package com.obrorex.kuaizi.response;

/** A kind of wallet movement to filter by. */
public class BalanceTypeResult {
    public int id;
    public String name;
    public String state;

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

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public BalanceTypeResult() {
    }

    public BalanceTypeResult(int id, String name, String state) {
        this.id = id;
        this.name = name;
        this.state = state;
    }
}
