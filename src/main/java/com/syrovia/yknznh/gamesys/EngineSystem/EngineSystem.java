/*
 * Groups references to the database, GUI, sound and variable subsystems. Each field starts null,
 * and nothing here assigns them.
 */
package com.syrovia.yknznh.gamesys.EngineSystem;

import com.syrovia.yknznh.gamesys.DBSystem.DBSystem;
import com.syrovia.yknznh.gamesys.GUISystem.GUISystem;
import com.syrovia.yknznh.gamesys.SoundSystem.SoundSystem;
import com.syrovia.yknznh.gamesys.VariableSystem.VariableSystem;

//游戏引擎核心

public class EngineSystem 
{
	public DBSystem dbsSystem = null;
	public GUISystem guiSystem = null;
	public SoundSystem soundSystem = null;
	public VariableSystem varSystem = null;
	
}
