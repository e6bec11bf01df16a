/*
 * Declares writes of primitive, object and string values at offsets, matching ValueReader's reads.
 * beginAt returns a ValueBuilder at an offset, and finish closes a Segment. As in the reader,
 * longs and objects are written through a Segment and the other primitives through a Buffer.
 */
package serial.codec;

import schema.Segment;

import types.FieldType;

import buffers.Buffer;

public interface ValueWriter {
	
	ValueBuilder beginAt(Buffer buf, int ofs);
	
	void writeIntAt(Buffer buf, int ofs, int val);
	
	void writeShortAt(Buffer buf, int ofs, short val);
	
	void writeByteAt(Buffer buf, int ofs, byte val);
	
	void writeFloatAt(Buffer buf, int ofs, float val);
	
	void writeBooleanAt(Buffer buf, int ofs, boolean val);

	void writeDoubleAt(Buffer buf, int ofs, double val);
	
	void writeLongAt(Segment ctxt, int ofs, long val);
	
	void writeCharAt(Buffer buf, int ofs, char val);
	
	void writeObjectAt(Segment ctxt, int ofs, FieldType t, Object val);
	
	void writeString(Segment ctxt, String str);
	
	void finish(Segment ctxt);

}
