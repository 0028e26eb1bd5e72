/*
 * A two-field holder for the server's status reply, with getters and setters only.
 */
package com.norridor.huibase.BaseAction;

/**
 * The server's plain reply, for example {"state":"success","message":"..."}.
 */
public class StatusMessage {

    /**
     * Both fields stay null until they are set or filled from the reply.
     */
    private String state;
    private String message;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
