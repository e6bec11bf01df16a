/*
 * Declares a value's type traits: boolean and nullable flags, size and element type within a
 * Segment, a name, numeric conversions and a ValueReader.
 */
package serial.codec;

import schema.Segment;

public interface ValueType {

	boolean isBoolean();
	int sizeOf(Segment ctxt);
	ValueType elementType(Segment ctxt);
	boolean isNullable();
	
	String getName();
	
	char asChar();
	byte asByte();
	short asShort();
	
	int asInt();
	long asLong();
	float asFloat();
	double asDouble();
	
	ValueReader getReader(Segment ctxt);

}
