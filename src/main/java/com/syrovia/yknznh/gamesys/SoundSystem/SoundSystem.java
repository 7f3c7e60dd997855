package com.syrovia.yknznh.gamesys.SoundSystem;

//音效系统

public class SoundSystem {

}
