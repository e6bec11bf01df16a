/*
 * Declares reads of primitive, string, object and ValueType values at offsets, plus length reads
 * and skipping for a Segment. Most primitive reads take a Buffer, while readLongAt and
 * readObjectAt take a Segment.
 */
package serial.codec;

import app.device.ComponentFactory;

import schema.Segment;

import types.FieldType;

import buffers.Buffer;

public interface ValueReader {
	
	ComponentFactory getTypeInfo();

	int readLength(Segment ctxt);

	String readStringAt(Segment ctxt, int ofs);

	void skip(Segment ctxt);

	byte readByteAt(Buffer buf, int ofs);

	char readCharAt(Buffer buf, int ofs);

	short readShortAt(Buffer buf, int ofs);

	int readIntAt(Buffer buf, int ofs);

	long readLongAt(Segment ctxt, int ofs);

	float readFloatAt(Buffer buf, int ofs);

	double readDoubleAt(Buffer buf, int ofs);

	boolean readBooleanAt(Buffer buf, int ofs);
	
	Object readObjectAt(Segment ctxt, int elemsz, FieldType t, Object val);

	ValueType readValueAt(Buffer buf, int ofs);

}
