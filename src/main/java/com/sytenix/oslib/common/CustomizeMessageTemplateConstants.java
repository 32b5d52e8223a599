/*
 * Five snake_case String keys that name kinds of customized message templates: HTML, welcome,
 * wait, scheme and rich messages.
 */
package com.sytenix.oslib.common;

public class CustomizeMessageTemplateConstants {

    public static final String HTML_MESSAGE = "html_message";
    public static final String WELCOME_MESSAGE = "welcome_message";
    public static final String WAIT_MESSAGE = "wait_message";
    public static final String SCHEME_MESSAGE = "scheme_message";
    public static final String RICH_MESSAGE = "rich_message";

}
