package com.syrovia.yknznh.gamesys.EngineSystem;

//游戏引擎的屏幕信息类
public class EngineScreen 
{
}
