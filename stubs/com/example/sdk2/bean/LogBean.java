// Stand-in for statistics SDK 2's LogBean: the log server's reply to an operation log (its content is not read).
package com.example.sdk2.bean;

public class LogBean {
}
