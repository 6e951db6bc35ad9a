package com.lge.puricaremini.Ble;

/**
 * Plain holder for one parsed command field. The fields are public with no setters, so callers
 * fill them directly and the getters only read.
 */
public class CmdParsingData {
	public int    data_type    ;		// primitive type;
	public int    data_len     ;      // data value length
	public String data_value   ;      // the data value string
											
	public int    intTotalLen     = 0;		        // data Length
	public int    intCmdLen       = 0;		        // command Length
	public boolean isMultiType    = false;
    public int getDataType() {
	    return data_type;
    }

	public int	getDataLen() {
		return data_len;
	}

	public String getData_value() {
	    return data_value;
    }

    public boolean getMultiType() {
		return isMultiType;
	}

	public int    getIntCmdLen() {
		return intCmdLen;
	}

}
