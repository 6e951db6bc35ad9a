/*
 * Holds three int readings with plain getters and setters; no range check applies, so any int can
 * be stored.
 */
package com.lge.puricaremini.Ble;

class CmdParsingData_for_pollution {

	public int	int_pm_1	;
	public int	int_pm_25	;
	public int	int_pm_10	;
	
	public CmdParsingData_for_pollution() {
		// initialize
		int_pm_1   			= -1;
		int_pm_25  			= -1;
		int_pm_10  			= -1;
	}
	
	/**
	 * Resets every reading to -1, the same starting value the constructor sets.
	 */
	public void init() {
		// initialize
		int_pm_1   			= -1;
		int_pm_25  			= -1;
		int_pm_10  			= -1;
	}
	
	public int	getPM_1()		{ return int_pm_1	; }
	public int	getPM_25()		{ return int_pm_25	; }
	public int	getPM_10()		{ return int_pm_10	; }

	public void setPM_1(int nVal)		{ int_pm_1   = nVal; }
	public void setPM_25(int nVal)		{ int_pm_25  = nVal; }
	public void setPM_10(int nVal)		{ int_pm_10  = nVal; }
}
