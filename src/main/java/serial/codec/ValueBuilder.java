/*
 * Declares a builder that takes primitive, string and typed object values, opens nested builders
 * and ValueWriters for a Segment, and closes a field at an offset before finish. getTypeInfo
 * exposes the ComponentFactory it works with.
 */
package serial.codec;

import app.device.ComponentFactory;

import schema.Segment;

import types.FieldType;

public interface ValueBuilder {

	void putInt(int i);
	void putShort(short s);
	void putByte(byte b);
	void putFloat(float f);
	void putBoolean(boolean b);
	void putDouble(double d);
	void putLong(long l);
	void putChar(char c);
	
	void putObject(FieldType t, Object val);
	void putString(String str);
	
	
	ValueBuilder nested(Segment ctxt);
	ValueWriter beginField(Segment ctxt, int size);
	
	void endField(Segment ctxt, int ofs);
	void finish();

	ComponentFactory getTypeInfo();
	ValueWriter writer(Segment ctxt);
}
