package com.dorrivik.trjc.entity;

/**
 * Serial line settings handed to WCHUARTManager.setSerialParameter. Parity and flow control keep
 * their defaults (0 and false) unless set.
 */
public class SerialBaudBean {

    private int baud;
    private int data;
    private int stop;
    private int parity;
    private boolean flow;

    public int getBaud() {
        return baud;
    }

    public void setBaud(int baud) {
        this.baud = baud;
    }

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }

    public int getStop() {
        return stop;
    }

    public void setStop(int stop) {
        this.stop = stop;
    }

    public int getParity() {
        return parity;
    }

    public boolean isFlow() {
        return flow;
    }
}
