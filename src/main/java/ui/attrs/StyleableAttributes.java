/*
 * Holds public constant arrays of attribute ids, one per styleable group, with no methods or
 * logic. The values inside each array ascend, and many ids appear in more than one array.
 */
package ui.attrs;

// Attribute id arrays of the styleable resources.
public abstract class StyleableAttributes {
    /**
     * The final modifier fixes only the array reference; because the fields are public, any code
     * can still overwrite the elements of this and every other array here.
     */
    public final static int[] themeAttributeIds = {16842964, 16843919, 16844096, 2130969032, 2130969060, 2130969349,
            2130969350, 2130969351, 2130969840};

    /**
     * Three consecutive ids, 2130969345 through 2130969347.
     */
    public final static int[] buttonAttributeIds = {2130969345, 2130969346, 2130969347};

        /**
         * Its first five ids are also the first five of scrollAttributeIds.
         */
        public final static int[] textAttributeIds = {16843039, 16843040, 16843840, 2130968668, 2130968695, 2130968696,
                2130968697, 2130968698, 2130968699, 2130968701, 2130968702, 2130968703, 2130968704, 2130969148,
                2130969380, 2130969381, 2130969382, 2130969613, 2130969615, 2130969616, 2130969620, 2130969750,
                2130969758, 2130969769};

        /**
         * Eleven consecutive ids, 2130968761 through 2130968771.
         */
        public final static int[] layoutAttributeIds = {2130968761, 2130968762, 2130968763, 2130968764, 2130968765,
                2130968766, 2130968767, 2130968768, 2130968769, 2130968770, 2130968771};

    public final static int[] dialogAttributeIds = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087,
            16843237, 2130968780, 2130968781, 2130968785, 2130968786, 2130968789, 2130968790, 2130968791, 2130968793,
            2130968794, 2130968795, 2130968796, 2130968797, 2130968798, 2130968799, 2130968804, 2130968805, 2130968806,
            2130968808, 2130968823, 2130968824, 2130968825, 2130968826, 2130968827, 2130968828, 2130968829, 2130969048,
            2130969172, 2130969190, 2130969194, 2130969444, 2130969446, 2130969447, 2130969448, 2130969449, 2130969450,
            2130969453, 2130969455, 2130969456, 2130969457, 2130969461, 2130969462, 2130969463, 2130969464, 2130969469,
            2130969470, 2130969471, 2130969706, 2130969750, 2130969758, 2130969775, 2130969956, 2130969972};

        public final static int[] chipAttributeIds = {2130968819, 2130968822};

        public final static int[] checkAttributeIds = {2130968820, 2130969411, 2130969748};

        /**
         * Its first id is also the only entry of gridAttributeIds.
         */
        public final static int[] switchAttributeIds = {2130968693, 2130968694};

        /**
         * Ends with the 2130969750 and 2130969758 pair that badgeAttributeIds also holds, followed
         * by two larger ids.
         */
        public final static int[] imageAttributeIds = {16842766, 2130968668, 2130968669, 2130968708, 2130969032,
                2130969048, 2130969085, 2130969086, 2130969172, 2130969188, 2130969435, 2130969673, 2130969706,
                2130969750, 2130969758, 2130969775, 2130970111};

        public final static int[] gridAttributeIds = {2130968693};

        public final static int[] progressAttributeIds = {16843017, 16843264, 2130969143};

        public final static int[] sliderAttributeIds = {16843296, 16843916, 2130969024, 2130969794, 2130969795,
                2130969796, 2130969797};

    public final static int[] menuAttributeIds = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237,
            2130968668, 2130968669, 2130968950, 2130969032, 2130969189, 2130969191, 2130969192, 2130969193,
            2130969195, 2130969196, 2130969706, 2130969750, 2130969758, 2130969842, 2130969843, 2130970027};

        public final static int[] tabAttributeIds = {16842766, 2130968778, 2130969746, 2130969800};

        public final static int[] toolbarAttributeIds = {16843277, 2130968668, 2130968977, 2130968978, 2130968979,
                2130968980, 2130969593, 2130969685, 2130970148, 2130970149, 2130970150};

        public final static int[] searchAttributeIds = {16843191, 16843192, 16843193, 16843194, 2130969226,
                2130969238, 2130969239, 2130969246, 2130969247, 2130969252};

        public final static int[] cardAttributeIds = {16843015, 2130968734, 2130968736, 2130968738, 2130968739,
                2130968744, 2130968772, 2130968787, 2130969049, 2130969056, 2130970114};

        /**
         * Both ids are also in cardAttributeIds.
         */
        public final static int[] cardInnerAttributeIds = {2130968744, 2130970114};

        /**
         * This pair also appears in the text, dialog, image, menu, scroll, range and collapsing
         * arrays.
         */
        public final static int[] badgeAttributeIds = {2130969750, 2130969758};

        /**
         * Shares its last two ids with listAttributeIds.
         */
        public final static int[] spinnerAttributeIds = {16843958, 16844159, 2130969353};

        public final static int[] listAttributeIds = {16842804, 16844159, 2130969353};

        public final static int[] navigationAttributeIds = {2130969373, 2130969375, 2130969587, 2130969851,
                2130970013};

        /**
         * This id is also in checkAttributeIds.
         */
        public final static int[] fabAttributeIds = {2130969411};

        public final static int[] sheetAttributeIds = {2130968700};

        /**
         * Runs from 2130968945 to 2130968955 but skips 2130968950, which appears in
         * menuAttributeIds.
         */
        public final static int[] pickerAttributeIds = {2130968945, 2130968946, 2130968947, 2130968948, 2130968949,
                2130968951, 2130968952, 2130968953, 2130968954, 2130968955};

        public final static int[] scrollAttributeIds = {16843039, 16843040, 16843840, 2130968668, 2130968695,
                2130968944, 2130969750, 2130969758};

        public final static int[] rangeAttributeIds = {16843039, 2130968613, 2130968638, 2130968665, 2130968668,
                2130968669, 2130969032, 2130969431, 2130969750, 2130969758};

        public final static int[] textFieldAttributeIds = {16842901, 16842902, 16842903, 16842904, 16842906,
                16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969130, 2130969139,
                2130969909, 2130969966};

        public final static int[] carouselAttributeIds = {2130969961};

        /**
         * The longest array here; like the others, its ids ascend.
         */
        public final static int[] collapsingAttributeIds = {16842766, 16842906, 16843039, 16843071, 16843088,
                16843095, 16843098, 2130968716, 2130968717, 2130968718, 2130968719, 2130968720, 2130968721,
                2130968722, 2130968723, 2130968724, 2130968725, 2130968726, 2130968956, 2130968957, 2130968958,
                2130968959, 2130968960, 2130968961, 2130968964, 2130968965, 2130969038, 2130969039, 2130969040,
                2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969050, 2130969051, 2130969052,
                2130969053, 2130969054, 2130969055, 2130969057, 2130969058, 2130969061, 2130969167, 2130969168,
                2130969169, 2130969170, 2130969178, 2130969179, 2130969181, 2130969182, 2130969624, 2130969625,
                2130969626, 2130969627, 2130969628, 2130969656, 2130969657, 2130969658, 2130969669, 2130969670,
                2130969671, 2130969750, 2130969758, 2130969822, 2130969823, 2130969824, 2130969825, 2130969826,
                2130969827, 2130969828, 2130969857, 2130969858, 2130969859};

        /**
         * Its first id also begins dialogAttributeIds and listAttributeIds.
         */
        public final static int[] expandableAttributeIds = {16842804, 2130969046, 2130969047};
}
