package com.syrovia.yknznh.gamesys.PhysicsSystem;

//画面参数

public class PhysicsScreen {
}
