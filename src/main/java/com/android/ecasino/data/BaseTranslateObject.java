/*
 * Base for serializable data objects that choose Bulgarian or English text by device language.
 */
package com.android.ecasino.data;

import java.io.Serializable;
import java.util.Locale;

public class BaseTranslateObject implements Serializable {

    protected boolean isBg(){
        return Locale.getDefault().getLanguage().equals("bg");
    }
}
