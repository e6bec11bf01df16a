package com.company.NetSDK;

/** Stand-in for a structure of the device SDK that the app never fills: empty. */
public class EM_VEHICLE_REG_DB_OPERATOR_ERRCODE {
}
