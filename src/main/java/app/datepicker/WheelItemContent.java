/*
 * Renders one row of a number wheel. Given a row index, it formats the number at that position in
 * items and passes the text, colour, size and alignment to H.m_2.a. kind selects the format
 * (zero-padded, plain, or a three-letter month name) and whether date or time colours apply.
 */
package app.datepicker;

import J.x_2;
import U.j_2;
import U.m_2;
import androidx.compose.foundation.layout.c_2;

import java.text.DateFormatSymbols;
import java.util.ArrayList;

import theme.DateColors;
import timepicker.TimeColors;

public final class WheelItemContent implements z9.g_2 {

	public final int kind;
	public final ArrayList items;

	public WheelItemContent(int kind, ArrayList items) {
		this.kind = kind;
		this.items = items;
	}

	@Override
	public final Object G(Object innerPadding, Object i, Object $composer, Object changed) {
		int kind = this.kind;
		ArrayList items = this.items;
		int index = ((Number) i).intValue();
		x_2 composer = (x_2) $composer;
		// If bits 0x30 of changed are clear, 32 or 16 is added depending on composer.c(index); the
		// result masked with 0x91 must equal 144, e.g. changed 128 plus 16 gives 144, and only
		// then is composer.A() consulted.
		int changed0 = ((Number) changed).intValue();
		// Skip recomposition when the index did not change
		if ((((changed0 & 0x30) == 0 ? changed0 | (composer.c(index) ? 32 : 16) : changed0) & 0x91) == 144
				&& composer.A()) {
			composer.S();
			return l9.x_2.a;
		}
		m_2 modifier;
		String text;
		long color;
		long fontSize;
		int textAlign;
		switch (kind) {
			case 0:
			case 4:
			case 5:
			case 9:
				modifier = c_2.g(j_2.b);
				// Pads single digits: 7 becomes "07", while 12 stays "12".
				text = ((Number) items.get(index)).intValue() < 10 ? ("0" + items.get(index)) : String.valueOf(((Number) items.get(index)).intValue());
				color = DateColors.wheelText;
				fontSize = android.support.v4.media.session.b_2.G(16);
				textAlign = 3;
				break;
			case 1:
			case 6:
				modifier = c_2.e(j_2.b, 300);
				text = String.valueOf(((Number) items.get(index)).intValue());
				color = DateColors.wheelText;
				fontSize = android.support.v4.media.session.b_2.G(16);
				textAlign = 3;
				break;
			case 2:
			case 7:
				modifier = c_2.g(j_2.b);
				text = String.valueOf(((Number) items.get(index)).intValue());
				color = DateColors.wheelText;
				fontSize = android.support.v4.media.session.b_2.G(16);
				textAlign = 6;
				break;
			case 3:
			case 8:
				modifier = c_2.g(j_2.b);
				// The number is an index into the default locale's month names, 0 for the first
				// month, and only the first three characters are shown.
				String[] monthList = new DateFormatSymbols().getMonths();
				String text3 = monthList[((Number) items.get(index)).intValue()];
				String monthName = text3.substring(0, 3);
				text = monthName;
				color = DateColors.wheelText;
				fontSize = android.support.v4.media.session.b_2.G(16);
				textAlign = 5;
				break;
			default:
				modifier = c_2.g(j_2.b);
				text = ((Number) items.get(index)).intValue() < 10 ? ("0" + items.get(index)) : String.valueOf(((Number) items.get(index)).intValue());
				// Only this branch uses TimeColors and the size 20 passed to G; any kind not
				// listed above ends here.
				color = TimeColors.wheelText;
				fontSize = android.support.v4.media.session.b_2.G(20);
				textAlign = 3;
				break;
		}
		H.m_2.a(
				text, modifier, color, fontSize, null, null, null, 0L, null,
				new C0.i(textAlign), 0L,
				0, false, 0, null, null, composer, 3504, 65008);

		return l9.x_2.a;
	}

}
