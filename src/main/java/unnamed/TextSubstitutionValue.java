/*
 * Pairs an original AnnotatedText with a substitution, plus a mutable isShowingSubstitution flag
 * and an optional LayoutCache; equals, hashCode and toString cover all four fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TextSubstitutionValue {
    public final AnnotatedText original;
    /**
     * These three fields are mutable and take part in equals and hashCode, so changing one after
     * storing the object in a hash-based collection leaves it under a stale hash.
     */
    public AnnotatedText substitution;
    public boolean isShowingSubstitution;
    public LayoutCache layoutCache;

    public TextSubstitutionValue(AnnotatedText original, AnnotatedText substitution) {
        this.original = original;
        this.substitution = substitution;
        this.isShowingSubstitution = false;
        this.layoutCache = null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextSubstitutionValue)) {
            return false;
        }
        TextSubstitutionValue that = (TextSubstitutionValue) other;
        // Intrinsics.areEqual treats two nulls as equal, so null fields compare here without
        // error.
        if (!Intrinsics.areEqual(this.original, that.original)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.substitution, that.substitution)) {
            return false;
        }
        if (this.isShowingSubstitution != that.isShowingSubstitution) {
            return false;
        }
        if (!Intrinsics.areEqual(this.layoutCache, that.layoutCache)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // original and substitution are dereferenced directly, so both must be non-null to hash;
        // only layoutCache is null-guarded and then contributes 0.
        int hash = original.hashCode();
        hash = (hash * 31 + substitution.hashCode()) * 31;
        hash = HashUtils.combine(hash, 31, isShowingSubstitution);
        hash += (layoutCache == null) ? 0 : layoutCache.hashCode();
        return hash;
    }

    @Override
    public final String toString() {
        AnnotatedText sub = this.substitution;
        boolean show = this.isShowingSubstitution;
        LayoutCache cache = this.layoutCache;
        return "TextSubstitutionValue(original=" + this.original + ", substitution=" + sub
                + ", isShowingSubstitution=" + show + ", layoutCache=" + cache + ")";
    }
}
