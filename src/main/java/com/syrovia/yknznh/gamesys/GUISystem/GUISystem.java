package com.syrovia.yknznh.gamesys.GUISystem;

//用户图形图像交互系统

public class GUISystem {

}
