package com.bratatro.wukong.ui.main.model;

public class FriendBean implements java.io.Serializable {
}
