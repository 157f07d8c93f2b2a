/*
 * Defines the fixed sets of named clock constants: Group, Data and Type are each a commons-lang
 * Enum with a private constructor, so the constants declared here are the only instances that can
 * exist. Callers can compare them by identity or by getName. IPClockProcess receives a fired clock
 * type as a plain string and matches it against getName to recover the Type constant, so each name
 * string here must stay exactly as written for that lookup to keep working.
 */
package gov.va.med.esr.common.clock;

import java.io.Serializable;

public interface Clock extends Serializable {
	/**
	 * Clock groups. Commons-lang registers each constant under its name within its own class, so
	 * no two constants in this class may share a name string.
	 */
	public static class Group extends org.apache.commons.lang.enums.Enum {
		private static final long serialVersionUID = 2933992807165009127L;
		
		public static final Group   PH_CLOCK_GROUP = new Group("PH_CLOCK_GROUP");
		
		public static final Group   IP_CLOCK_GROUP = new Group("IP_CLOCK_GROUP");
		
		public static final Group SSN_CLOCK_GROUP = new Group("SSN_CLOCK_GROUP");
		
		public static final Group  VOA_CLOCK_GROUP = new Group("VOA_CLOCK_GROUP");
		
		public static final Group   WF_CLOCK_GROUP = new Group("WF_CLOCK_GROUP");
		
		public static final Group  Z11_CLOCK_GROUP = new Group("Z11_CLOCK_GROUP");
		
		public static final Group  FDD_CLOCK_GROUP = new Group("FDD_CLOCK_GROUP");
		
	    // Constructor

		private Group(final String name) { super(name); }
	}
///////////////////////////////////////////////////////////////////////////////
//                               Data                                        //
///////////////////////////////////////////////////////////////////////////////
	
	public static class Data extends org.apache.commons.lang.enums.Enum {
		private static final long serialVersionUID = 2933992807165009127L;
		
		/**
		 * The two Data constants are the only ones possible. Adding a key means declaring another
		 * constant here with a name string that is unique within Data.
		 */
		public static final Data PERSON_ID = new Data("PERSON_ID");
		
		public static final Data CLOCK_TYPE   = new Data("CLOCK_TYPE");
		
	    // Constructor

		private Data(final String name) { super(name); }
	}
///////////////////////////////////////////////////////////////////////////////
//                               Type                                        //
///////////////////////////////////////////////////////////////////////////////
	public static class Type extends org.apache.commons.lang.enums.Enum {
		private static final long serialVersionUID = -3804703029814849737L;
		
		/**
		 * Each Type name is the string a fired clock reports. IPClockProcess.convertStrToClockType
		 * recognizes only the IP_4, IP_30, IP_365 and IP_326 names, so any other Type string that
		 * reaches it converts to null.
		 */
		public static final Type PH_37_DAY_CLOCK = new Type("PH_37_DAY_CLOCK");

		public static final Type PH_14_DAY_CLOCK = new Type("PH_14_DAY_CLOCK");
		
		public static final Type IP_4_DAY_CLOCK = new Type("IP_4_DAY_CLOCK");
		
		public static final Type IP_30_DAY_CLOCK = new Type("IP_30_DAY_CLOCK");

		public static final Type IP_365_DAY_CLOCK = new Type("IP_365_DAY_CLOCK");
		
		public static final Type IP_326_DAY_CLOCK = new Type("IP_326_DAY_CLOCK");
		
		public static final Type SSN_30_DAY_VALIDATION_CLOCK = new Type("SSN_30_DAY_VALIDATION_CLOCK");
		
		public static final Type SSN_30_DAY_PSEUDO_SSN_REASON_CLOCK =
			new Type("SSN_30_DAY_PSEUDO_SSN_REASON_CLOCK");
		
		public static final Type SSN_30_DAY_PSEUDO_SSN_VERIFICATION_CLOCK =
			new Type("SSN_30_DAY_PSEUDO_SSN_VERIFICATION_CLOCK");
		
		public static final Type SSN_45_DAY_CLOCK = new Type("SSN_45_DAY_CLOCK");
		
		/**
		 * VOA 3 Day Clock
		 */
		public static final Type VOA_3_DAY_CLOCK = new Type("VOA_3_DAY_CLOCK");
		
		public static final Type WF_72_HOUR_CLOCK = new Type("WF_72_HOUR_CLOCK");
		
		public static final Type MSQUERY_24_HOUR_CLOCK = new Type("MSQUERY_24_HOUR_CLOCK");
		
		public static final Type  Z11_10_MIN_CLOCK = new Type("Z11_10_MIN_CLOCK");
		
		public static final Type FDD_7TH_DAY_FOR_90_DAYS_CLOCK = new Type("FDD_7TH_DAY_FOR_90_DAYS_CLOCK");
		
	    // Constructor

		private Type(final String name) { super(name); }
	}
}
