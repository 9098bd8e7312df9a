package com.evtaza.whatsappgroup.comman;

public class Util {

    /*
    * isNotEmpaty method returns true for a string that is neither null nor empty
     */
    public static boolean isNotEmpaty(String value) {
        return value != null && value.length() > 0;
    }
}
