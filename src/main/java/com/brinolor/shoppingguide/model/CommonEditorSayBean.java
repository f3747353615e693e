package com.brinolor.shoppingguide.model;

/**
 * 小编说
 */
public class CommonEditorSayBean {

}
