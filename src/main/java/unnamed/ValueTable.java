/*
 * Builds, once during class initialization, a fixed table of Spec and PairSpec constants, each
 * combining a first function and a second function picked by integer index, and offers a helper
 * that maps a nullable value through a ContextMapper with Boolean.FALSE as the fallback. The
 * constants are final and assigned only in the static block, so the first access to any field or
 * to evaluateOrFalse runs the whole block before returning.
 */
package unnamed;

public abstract class ValueTable
{

    /**
     * Each Spec field is built from a first function, the constant 11 and a second function; the
     * PairSpec fields take only the two functions.
     */
    public static final Spec specA;
    public static final Spec specB;
    public static final Spec specC;
    public static final Spec specD;
    public static final Spec specE;
    public static final Spec specF;
    public static final Spec specG;
    public static final Spec specH;
    public static final Spec specI;
    public static final Spec specJ;
    public static final Spec specK;
    public static final Spec specL;
    public static final Spec specM;
    public static final Spec specN;
    public static final Spec specO;
    public static final PairSpec pairSpecP;
    public static final PairSpec pairSpecQ;
    public static final PairSpec pairSpecR;
    public static final PairSpec pairSpecS;
    public static final Spec specT;
    public static final Spec specU;
    public static final PairSpec pairSpecV;
    public static final PairSpec pairSpecW;
    public static final PairSpec pairSpecX;
    public static final Spec specY;
    public static final Spec specZ;
    public static final Spec specAUpper;
    /**
     * pairSpecB, pairSpecC and pairSpecD are separate fields from specB, specC and specD and are
     * built from different indices.
     */
    public static final PairSpec pairSpecB;
    public static final PairSpec pairSpecC;
    public static final PairSpec pairSpecD;

    static {
        KeyFunction firstUnused = new KeyFunction(13);
        ValueFunction secondUnused = new ValueFunction(13);
        new Spec(firstUnused, 11, secondUnused);

        // Indices within one entry need not match: specA combines KeyFunction 20 with
        // ValueFunction 25.
        KeyFunction firstA = new KeyFunction(20);
        ValueFunction secondA = new ValueFunction(25);
        // Each field assigned here is static final, so Java requires it to be assigned exactly
        // once in this block or the class will not compile.
        specA = new Spec(firstA, 11, secondA);

        SpecKeyFunction firstB = new SpecKeyFunction(2);
        SpecValueFunction secondB = new SpecValueFunction(7);
        specB = new Spec(firstB, 11, secondB);

        SpecKeyFunction firstC = new SpecKeyFunction(9);
        SpecValueFunction secondC = new SpecValueFunction(9);
        specC = new Spec(firstC, 11, secondC);

        SpecKeyFunction firstD = new SpecKeyFunction(11);
        SpecValueFunction secondD = new SpecValueFunction(10);
        specD = new Spec(firstD, 11, secondD);

        KeyFunction firstE = new KeyFunction(18);
        ValueFunction secondE = new ValueFunction(22);
        specE = new Spec(firstE, 11, secondE);

        // The constructors accept either function family in each slot, as specF, specI and
        // pairSpecW show by mixing them.
        KeyFunction firstF = new KeyFunction(29);
        SpecValueFunction secondF = new SpecValueFunction(3);
        specF = new Spec(firstF, 11, secondF);

        SpecKeyFunction firstG = new SpecKeyFunction(10);
        SpecValueFunction secondG = new SpecValueFunction(11);
        specG = new Spec(firstG, 11, secondG);

        SpecKeyFunction firstH = new SpecKeyFunction(12);
        SpecValueFunction secondH = new SpecValueFunction(12);
        specH = new Spec(firstH, 11, secondH);

        SpecKeyFunction firstI = new SpecKeyFunction(13);
        ValueFunction secondI = new ValueFunction(12);
        specI = new Spec(firstI, 11, secondI);

        KeyFunction firstJ = new KeyFunction(14);
        ValueFunction secondJ = new ValueFunction(14);
        specJ = new Spec(firstJ, 11, secondJ);

        KeyFunction firstK = new KeyFunction(15);
        ValueFunction secondK = new ValueFunction(15);
        specK = new Spec(firstK, 11, secondK);

        KeyFunction firstL = new KeyFunction(16);
        ValueFunction secondL = new ValueFunction(16);
        specL = new Spec(firstL, 11, secondL);

        KeyFunction firstM = new KeyFunction(17);
        ValueFunction secondM = new ValueFunction(17);
        specM = new Spec(firstM, 11, secondM);

        KeyFunction firstN = new KeyFunction(19);
        ValueFunction secondN = new ValueFunction(18);
        specN = new Spec(firstN, 11, secondN);

        KeyFunction firstUnused2 = new KeyFunction(21);
        ValueFunction secondUnused2 = new ValueFunction(19);
        new Spec(firstUnused2, 11, secondUnused2);

        KeyFunction firstO = new KeyFunction(22);
        ValueFunction secondO = new ValueFunction(20);
        specO = new Spec(firstO, 11, secondO);

        // pairSpecP takes the DEFAULT instances instead of building new indexed functions.
        SharedKeyFunction udValue = SharedKeyFunction.DEFAULT;
        SharedValueFunction sgValue = SharedValueFunction.DEFAULT;
        pairSpecP = new PairSpec(udValue, sgValue);

        KeyFunction firstQ = new KeyFunction(23);
        ValueFunction secondQ = new ValueFunction(21);
        pairSpecQ = new PairSpec(firstQ, secondQ);

        KeyFunction firstR = new KeyFunction(24);
        ValueFunction secondR = new ValueFunction(23);
        pairSpecR = new PairSpec(firstR, secondR);

        KeyFunction firstS = new KeyFunction(25);
        ValueFunction secondS = new ValueFunction(24);
        pairSpecS = new PairSpec(firstS, secondS);

        KeyFunction firstT = new KeyFunction(26);
        ValueFunction secondT = new ValueFunction(26);
        specT = new Spec(firstT, 11, secondT);

        KeyFunction firstU = new KeyFunction(27);
        ValueFunction secondU = new ValueFunction(27);
        specU = new Spec(firstU, 11, secondU);

        KeyFunction firstV = new KeyFunction(28);
        ValueFunction secondV = new ValueFunction(28);
        pairSpecV = new PairSpec(firstV, secondV);

        SpecKeyFunction firstW = new SpecKeyFunction(0);
        ValueFunction secondW = new ValueFunction(29);
        pairSpecW = new PairSpec(firstW, secondW);

        SpecKeyFunction firstX = new SpecKeyFunction(1);
        SpecValueFunction secondX = new SpecValueFunction(0);
        pairSpecX = new PairSpec(firstX, secondX);

        SpecKeyFunction firstY = new SpecKeyFunction(3);
        SpecValueFunction secondY = new SpecValueFunction(1);
        specY = new Spec(firstY, 11, secondY);

        SpecKeyFunction firstZ = new SpecKeyFunction(4);
        SpecValueFunction secondZ = new SpecValueFunction(2);
        specZ = new Spec(firstZ, 11, secondZ);

        SpecKeyFunction firstAUpper = new SpecKeyFunction(5);
        SpecValueFunction secondAUpper = new SpecValueFunction(4);
        specAUpper = new Spec(firstAUpper, 11, secondAUpper);

        SpecKeyFunction firstB2 = new SpecKeyFunction(6);
        SpecValueFunction secondB2 = new SpecValueFunction(5);
        pairSpecB = new PairSpec(firstB2, secondB2);

        SpecKeyFunction firstC2 = new SpecKeyFunction(7);
        SpecValueFunction secondC2 = new SpecValueFunction(6);
        pairSpecC = new PairSpec(firstC2, secondC2);

        SpecKeyFunction firstD2 = new SpecKeyFunction(8);
        SpecValueFunction secondD2 = new SpecValueFunction(8);
        pairSpecD = new PairSpec(firstD2, secondD2);
    }

    /**
     * Returns the mapper's result for a non-null value and Boolean.FALSE otherwise; the mapper is
     * never called when nullableValue is null.
     */
    public static final Object evaluateOrFalse(
            Object nullableValue,
            ContextMapper mappingLambda,
            MappingContext tracingContext)
    {
        if (nullableValue != null)
        {
            Object result = mappingLambda.map(
                    tracingContext, nullableValue);
            // A mapper that returns null also yields FALSE, and a mapper that itself returns
            // Boolean.FALSE cannot be told apart from either fallback. For example, a null value
            // gives FALSE with no call, while a value mapped to 5 gives 5.
            if (result != null)
            {
                return result;
            }
        }
        return Boolean.FALSE;
    }
}
