/*
 * Holds a parsed result as a list of WSBean, each holding CWBean entries whose w is a string.
 */
package com.bx.bx_voice.entity;

import java.util.ArrayList;

public class Voice {

    public ArrayList<WSBean> ws;

    public Voice(ArrayList<WSBean> ws) {
        this.ws = ws;
    }

    public class WSBean {

        public ArrayList<CWBean> cw;
    }

    public class CWBean {

        public String w;
    }
}
