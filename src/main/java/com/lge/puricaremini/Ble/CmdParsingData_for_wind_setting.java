/*
 * Holds two flag-and-value pairs, a plain one and a turbo one; each pair is written together by a
 * single setter and read back by separate flag and value getters.
 */
package com.lge.puricaremini.Ble;

class CmdParsingData_for_wind_setting {

    public boolean	is_idu_wind_setting	;
	public int	int_idu_wind_setting	;

    public boolean	is_idu_wind_setting_turbo	;
	public int	int_idu_wind_setting_turbo	;
	
	public CmdParsingData_for_wind_setting() {
		// initialize
        is_idu_wind_setting = false;
		int_idu_wind_setting   			= 0;

        is_idu_wind_setting_turbo = false;
		int_idu_wind_setting_turbo = 0;
	}
	
	/**
	 * Returns both pairs to the constructor's state: flags false, values 0.
	 */
	public void init() {
		// initialize
        is_idu_wind_setting = false;
        int_idu_wind_setting   			= 0;

        is_idu_wind_setting_turbo = false;
        int_idu_wind_setting_turbo 			= 0;
	}

    public void setIduWindSetting(boolean is_data, int val_data) {
        is_idu_wind_setting = is_data;
        int_idu_wind_setting = val_data;
    }

    public void setIduWindSettingTurbo(boolean is_data, int val_data) {
        is_idu_wind_setting_turbo  = is_data;
        int_idu_wind_setting_turbo = val_data;
    }

	public boolean	getIduWindSetting() {
	    return is_idu_wind_setting;
    }

    public boolean	getIduWindSettingTurbo() {
        return is_idu_wind_setting_turbo;
    }

	/**
	 * Returns the stored value whatever the flag is; after init() it is 0.
	 */
	public int	getIduWindSettingVal() {
	    return int_idu_wind_setting;
    }

    public int	getIduWindSettingTurboVal() {
        return int_idu_wind_setting_turbo;
    }
	
}
