/*
 * Computes a text layout from a LayoutInput and a StyleInput and memoises it at two levels. The
 * last result and all its inputs sit in a snapshot state record (cache); when the text, spans and
 * settings match, that result is returned, or re-wrapped with the new style when only appearance
 * changed. On a miss, an LRU map or single-entry store in resolverCache is tried before a new
 * ParagraphLayout is measured. getValue reads both input slots and calls layout, and the new
 * result is written back to the state record under the snapshot lock.
 */
package unnamed;

import android.icu.text.DecimalFormatSymbols;
import android.os.Build;
import android.util.LruCache;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

public final class TextLayoutProvider implements ReadableState, WritableState {

    /**
     * Slots read by getValue; when either one holds null, no layout is computed and null is
     * returned.
     */
    public final StateSlot inputState;
    public final StateSlot styleState;
    public LayoutCache resolverCache;
    /**
     * State record that getCurrentState and setState expose; merge always keeps the applied
     * record.
     */
    public CachedLayout cache;

    public TextLayoutProvider() {
        this.inputState = new StateSlot(null, LayoutInput.POLICY);
        this.styleState = new StateSlot(null, StyleInput.POLICY);
        this.cache = new CachedLayout();
    }

    public final LayoutResult layout(LayoutInput inputValue, StyleInput styleValue) {
        Paragraph paragraph = inputValue.source.snapshot();

        List spans = paragraph.spans;
        DispatchInfo dispatchInfo = paragraph.dispatchInfo;
        ArrayList collected = null;

        // Tracked spans are gathered only when the paragraph carries dispatch info; otherwise
        // collected stays null.
        if (dispatchInfo != null) {
            ChangeTracker state = dispatchInfo.tracker;
            boolean hasEntries;
            ArrayList found;

            found = new ArrayList();

            RangeTable bounds = state.ranges;
            // The table has live entries when its count differs from its removed count; with none,
            // found stays empty.
            hasEntries = bounds.count != bounds.removed;

            if (hasEntries) {
                // Entries are stored in groups of four; skip the deleted ones.
                for (int i = 4; i < bounds.packed.size; i += 4) {
                    if (!RangeBits.isDeleted(bounds.packed.get(i))) {
                        // Each four-slot group owns one value, e.g. the group at i = 8 reads
                        // values[2].
                        Object payload = bounds.values.get(i / 4);
                        if (payload != null) {
                            long rangeData = bounds.rangeAt(i);
                            int startIndex = RangePacking.start(rangeData);
                            // Offsets past the threshold are shifted back by the correction, e.g.
                            // threshold 10, correction 3 and start 12 give 9; end is adjusted the
                            // same way.
                            if (startIndex > state.threshold) {
                                startIndex -= state.correction();
                            }
                            // End is the low 31 bits of the packed range.
                            int endIndex = (int)(rangeData & 0x7FFFFFFF);
                            if (endIndex > state.threshold) {
                                endIndex -= state.correction();
                            }
                            found.add(new Span(payload, startIndex, endIndex));
                        }
                    }
                }
            }
            collected = found;
        }

        // Combine the paragraph's own spans with the tracked ones.
        if (spans != null && !spans.isEmpty() || collected != null && !collected.isEmpty()) {
            // Result is null when both lists are empty, the tracked list when only it has entries,
            // the own spans when only they do, and own spans followed by tracked ones when both
            // do.
            if (spans != null && !spans.isEmpty()) {
                if (collected != null && !collected.isEmpty()) {
                    List mutable = CollectionsKt.createListBuilder();
                    mutable.addAll(spans);
                    mutable.addAll(collected);
                    spans = CollectionsKt.build(mutable);
                }
            } else {
                spans = collected;
            }
        } else {
            spans = null;
        }

        // Reads the cache record visible in the current snapshot.
        CachedLayout currentCache = (CachedLayout) Snapshots.current(this.cache);
        LayoutResult cachedResult = currentCache.result;

        if (cachedResult != null) {
            CharSequence currentText = currentCache.text;
            // A hit needs equal text content, spans, composition, line flags, direction, density,
            // font scale, constraints and font resolver, and a layout whose intrinsics are not
            // stale.
            if (currentText != null && StringsKt.contentEquals(currentText, paragraph) &&
                Intrinsics.areEqual(currentCache.spans, spans) &&
                Intrinsics.areEqual(currentCache.composition, paragraph.composition) &&
                currentCache.singleLine == inputValue.singleLine &&
                currentCache.softWrap == inputValue.softWrap &&
                currentCache.direction == styleValue.direction &&
                currentCache.density == styleValue.density.getDensity() &&
                currentCache.fontScale == styleValue.density.getFontScale() &&
                ConstraintsMath.same(currentCache.constraints, styleValue.constraints) &&
                Intrinsics.areEqual(currentCache.fontResolver, styleValue.fontResolver) &&
                !cachedResult.layout.intrinsics.isStale()) {

                StyleSpec prevStyles = currentCache.style;
                // With no cached style this is false, so a record without a style never counts as
                // a hit.
                boolean layoutInfoEqual = prevStyles != null ? prevStyles.sameLayout(inputValue.style) : false;

                StyleSpec prevStyles2 = currentCache.style;
                boolean styleRefMatch = false;
                if (prevStyles2 != null) {
                    StyleSpec swappedStyles = inputValue.style;
                    // Same object, or span styles that sameAppearance reports as matching.
                    styleRefMatch = (prevStyles2 == swappedStyles) || prevStyles2.spanStyle.sameAppearance(swappedStyles.spanStyle);
                }

                if (layoutInfoEqual && styleRefMatch) {
                    // Nothing relevant changed, so the same result object is returned and the
                    // state write below is skipped.
                    return cachedResult;
                }

                // Only non-layout attributes changed: reuse the layout with the new style.
                if (layoutInfoEqual) {
                    LayoutParams oldInfo = cachedResult.params;
                    LayoutParams newInfo = new LayoutParams(
                        oldInfo.text,
                        inputValue.style,
                        oldInfo.placeholders,
                        oldInfo.maxLines,
                        oldInfo.softWrap,
                        oldInfo.overflow,
                        oldInfo.density,
                        oldInfo.direction,
                        oldInfo.fontResolver,
                        oldInfo.constraints
                    );
                    // The measured layout and size are reused, and only the style in the params is
                    // replaced.
                    return new LayoutResult(newInfo, cachedResult.layout, cachedResult.size);
                }
            }
        }

        EmptyList emptySpanList = EmptyList.INSTANCE;
        LayoutCache cacheHolder = this.resolverCache;
        // The resolver cache is created once from the first miss's font resolver, density and
        // direction, and later calls reuse it even if those inputs change.
        if (cacheHolder == null) {
            LayoutCache newCache = new LayoutCache(styleValue.fontResolver, styleValue.density, styleValue.direction);
            resolverCache = newCache;
            cacheHolder = newCache;
        }

        StyleSpec localStyles = inputValue.style;

        // Derive the text direction from the directionality of the locale's digits.
        if (inputValue.localeDigits) {
            LocaleSet locales = localStyles.spanStyle.locales;
            // The style's first locale is used, or the first system locale when the style has
            // none.
            LocaleItem primaryLanguage = locales != null ? (LocaleItem) locales.items.get(0) : null;

            if (primaryLanguage == null) {
                List defaultSystemList = LocaleProvider.INSTANCE.current().items;
                primaryLanguage = (LocaleItem) defaultSystemList.get(0);
            }

            int langDirection;
            // API 28 and above reads the first code point of the locale's first digit string;
            // older versions read the zero digit character.
            if (Build.VERSION.SDK_INT >= 28) {
                langDirection = Character.getDirectionality(
                    Character.codePointAt(
                        DecimalFormatSymbols.getInstance(primaryLanguage.locale).getDigitStrings()[0],
                        0
                    )
                );
            } else {
                langDirection = Character.getDirectionality(
                    DecimalFormatSymbols.getInstance(primaryLanguage.locale).getZeroDigit()
                );
            }

            // Right-to-left or Arabic right-to-left digits (directionality 1 or 2) choose
            // direction 2, all other digits 1.
            int direction = (langDirection == 1 || langDirection == 2) ? 2 : 1;

            localStyles = localStyles.merge(
                new StyleSpec(
                    0L, 0L, null, null, null, 0L, 0L, null, null,
                    0, direction, 0L, 0, 0x00FE_FFFF
                )
            );
        }

        String textStr = paragraph.text.toString();
        List spanList = spans;
        if (spanList == null) {
            spanList = emptySpanList;
        }

        AnnotatedText annotatedText = new AnnotatedText(textStr, spanList);

        boolean softWrap = inputValue.softWrap;
        boolean singleLine = inputValue.singleLine;
        // A single-line field is limited to one line, otherwise the line count is unlimited.
        int maxLines = singleLine ? 1 : Integer.MAX_VALUE;

        long constraints = styleValue.constraints;

        Direction layoutDirection = styleValue.direction;
        DensityInfo density = styleValue.density;
        FontResolver fontResolver = styleValue.fontResolver;

        ResultStore cacheStorage = cacheHolder.storage;
        LayoutParams layoutParams = new LayoutParams(
            annotatedText,
            localStyles,
            emptySpanList,
            maxLines,
            softWrap,
            1,
            density,
            layoutDirection,
            fontResolver,
            constraints
        );

        LayoutResult finalResult = null;
        boolean canUseStorage = cacheStorage != null;
        // The storage is an LRU map when present, otherwise one last key and value pair compared
        // with equals.
        if (canUseStorage) {
            CacheKey lookupKey = new CacheKey(layoutParams);
            LruCache layoutCache = cacheStorage.map;

            if (layoutCache != null) {
                finalResult = (LayoutResult) layoutCache.get(lookupKey);
            } else {
                CacheKey fallbackKey = (CacheKey) cacheStorage.lastKey;
                if (Intrinsics.areEqual(fallbackKey, lookupKey)) {
                    finalResult = (LayoutResult) cacheStorage.lastValue;
                } else {
                    finalResult = null;
                }
            }

            // A stored result with stale intrinsics is discarded and measured again.
            if (finalResult != null && finalResult.layout.intrinsics.isStale()) {
                finalResult = null;
            }
        }

        LayoutResult chosenResult;

        if (finalResult != null) {
            ParagraphLayout storedLayout = finalResult.layout;
            int storedWidth = (int) (float) Math.ceil(storedLayout.width);
            // The size packs the ceiled width into the high 32 bits and the ceiled height into the
            // low 32 bits before constraining, e.g. 100.2 by 20.5 gives (101 << 32) | 21.
            long storedSize = SizeMath.constrain(constraints, (int) (float) Math.ceil(storedLayout.height) & 0xffffffffL | (long) storedWidth << 32);
            chosenResult = new LayoutResult(layoutParams, finalResult.layout, storedSize);
        } else {
            StyleSpec paragraphStyle = StyleDefaults.resolve(localStyles, layoutDirection);
            TextIntrinsics intrinsics = new TextIntrinsics(
                annotatedText,
                density,
                fontResolver,
                paragraphStyle,
                emptySpanList,
                softWrap
            );

            long rangedConstraints = constraints;
            int minRange = ConstraintsMath.minWidth(rangedConstraints);
            int maxRange;
            // The maximum width is the constraint's maximum only when wrapping into a bounded
            // width, and unbounded otherwise.
            if (softWrap && ConstraintsMath.hasBoundedWidth(rangedConstraints)) {
                maxRange = ConstraintsMath.maxWidth(rangedConstraints);
            } else {
                maxRange = Integer.MAX_VALUE;
            }

            // Across a range, the intrinsic maximum width is clamped into it, e.g. range 0 to 300
            // and intrinsic 120.3 lay out at 121.
            if (minRange != maxRange) {
                int measuredWidth = (int) (float) Math.ceil(intrinsics.maxWidth());
                maxRange = RangesKt.coerceIn(measuredWidth, minRange, maxRange);
            }

            // The paragraph is laid out with minimum width and minimum height of 0, the chosen
            // maximum width and the constraint's maximum height.
            long adjusted = ConstraintsFactory.create(0, maxRange, 0, ConstraintsMath.maxHeight(rangedConstraints));

            ParagraphLayout paragraphLayout = new ParagraphLayout(intrinsics, adjusted, maxLines, 1);
            int measuredWidth = (int) (float) Math.ceil(paragraphLayout.width);
            long measuredSize = SizeMath.constrain(constraints, (int) (float) Math.ceil(paragraphLayout.height) & 0xffffffffL | (long) measuredWidth << 32);
            chosenResult = new LayoutResult(layoutParams, paragraphLayout, measuredSize);

            // New results go into the same store they were looked up in, replacing the single pair
            // when there is no LRU map.
            if (canUseStorage) {
                LruCache layoutCacheField = cacheStorage.map;
                if (layoutCacheField != null) {
                    CacheKey insertKey = new CacheKey(layoutParams);
                    layoutCacheField.put(insertKey, chosenResult);
                } else {
                    CacheKey newKey2 = new CacheKey(layoutParams);
                    cacheStorage.lastKey = newKey2;
                    cacheStorage.lastValue = chosenResult;
                }
            }
        }

        // Record the new layout and its inputs in the writable state record.
        if (!chosenResult.equals(cachedResult)) {
            SnapshotHandle snapshot = Snapshots.currentSnapshot();
            // A read-only snapshot cannot take writes, so there the result is returned without
            // being recorded.
            if (!snapshot.isReadOnly()) {
                CachedLayout stateToModify = this.cache;
                synchronized (Snapshots.LOCK) {
                    // The writable record for this snapshot is taken under Snapshots.LOCK and
                    // filled with every input that the hit check compares.
                    CachedLayout updated = (CachedLayout) Snapshots.writable(stateToModify, this, snapshot);
                    updated.text = paragraph;
                    updated.spans = spans;
                    updated.composition = paragraph.composition;
                    updated.singleLine = inputValue.singleLine;
                    updated.softWrap = inputValue.softWrap;
                    updated.style = inputValue.style;
                    updated.direction = styleValue.direction;
                    updated.density = styleValue.densityValue;
                    updated.fontScale = styleValue.fontScaleValue;
                    updated.constraints = styleValue.constraints;
                    updated.fontResolver = styleValue.fontResolver;
                    updated.result = chosenResult;
                }
                // The write is reported after the lock is released so that observers of this state
                // see the change.
                Snapshots.notifyWrite(snapshot, this);
                return chosenResult;
            }
        }
        return chosenResult;
    }

    @Override
    public final StateValue getCurrentState() {
        return this.cache;
    }

    @Override
    public final StateValue merge(StateValue prev, StateValue current, StateValue applied) {
        // Conflicting records are resolved by taking the applied one whole, with no field merging.
        return applied;
    }

    @Override
    public final Object getValue() {
        LayoutInput input = (LayoutInput) this.inputState.getValue();
        if (input == null) {
            return null;
        }

        StyleInput style = (StyleInput) this.styleState.getValue();
        if (style == null) {
            return null;
        }

        return this.layout(input, style);
    }

    @Override
    public final void setState(StateValue newState) {
        this.cache = (CachedLayout) newState;
    }
}
