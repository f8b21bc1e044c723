/*
 * Describes the six properties of FilterChipProps and reads or writes them by index. The static
 * block builds one ComponentDescriptor whose PropertyDescriptor entries carry indices 0 to 5. The
 * get and set switches dispatch on those same indices, so the array order, the index arguments and
 * the switch cases must stay in step. Each descriptor holds the shared accessor instance, through
 * which values are read and written.
 */
package unnamed;

import com.facebook.react.bridge.Dynamic;

import expo.modules.ui.ChipBorder;
import expo.modules.ui.FilterChipColors;
import expo.modules.ui.FilterChipProps;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class FilterChipPropertyAccessor implements PropertyAccessor {
    public static final ComponentDescriptor descriptor;
    
    static {
        var obj = new FilterChipPropertyAccessor();
        var propertyDescriptors = new PropertyDescriptor[6];
        var typeComponents = new ComponentAnnotation[] {
            new ComponentAnnotation(MarkerAnnotation.class, 7, ArgumentResolver.INSTANCE)
        };
        var noAnnotations = AnnotationUtils.NONE;
        var propertyOne = new PropertyDescriptor("selected", Visibility.PUBLIC, noAnnotations, TypeDescriptors.BOOLEAN, 0, obj);
        var propertyTwo = new PropertyDescriptor("enabled", Visibility.PUBLIC, noAnnotations, TypeDescriptors.BOOLEAN, 1, obj);
        // colors and border are each typed with a converter. border is passed true where colors is
        // passed false, and below, border's setter accepts null while colors' setter rejects it.
        var colorsType = TypeDescriptors.withConverter(FilterChipColors.class, false, ColorsConverter.INSTANCE);
        var propertyThree = new PropertyDescriptor("colors", Visibility.PUBLIC, noAnnotations, colorsType, 2, obj);
        var propertyFour = new PropertyDescriptor("elevation", Visibility.PUBLIC, noAnnotations, TypeDescriptors.NULLABLE_FLOAT, 3, obj);
        var borderType = TypeDescriptors.withConverter(ChipBorder.class, true, BorderConverter.INSTANCE);
        var propertyFive = new PropertyDescriptor("border", Visibility.PUBLIC, noAnnotations, borderType, 4, obj); 
        // modifiers is described as a List of Map, with String keys and Dynamic values.
        var modifiersProperty = new PropertyDescriptor("modifiers", Visibility.PUBLIC, noAnnotations, TypeDescriptors.withArguments(List.class, false, CollectionsKt.listOf(new TypeArgument[]{TypeDescriptors.withArguments(Map.class, false, CollectionsKt.listOf(new TypeArgument[]{TypeDescriptors.STRING, TypeDescriptors.withConverter(Dynamic.class, false, null)}))})), 5, obj);
        propertyDescriptors[0] = propertyOne;
        propertyDescriptors[1] = propertyTwo;
        propertyDescriptors[2] = propertyThree;
        propertyDescriptors[3] = propertyFour;
        propertyDescriptors[4] = propertyFive;
        propertyDescriptors[5] = modifiersProperty;
        var filterChipParameterTypes = new ParamSlot[10];
        filterChipParameterTypes[0] = new ParamSlot(23);
        filterChipParameterTypes[1] = new ParamSlot(23);
        filterChipParameterTypes[2] = new ParamSlot(23);
        filterChipParameterTypes[3] = new ParamSlot(23);
        filterChipParameterTypes[4] = new ParamSlot(23);
        filterChipParameterTypes[5] = new ParamSlot(23);
        filterChipParameterTypes[6] = new ParamSlot(23);
        var slotSeven = new ParamSlot(23);
        var slotEight = new ParamSlot(23); 
        var slotNine = new ParamSlot(23);
        filterChipParameterTypes[7] = slotSeven;
        filterChipParameterTypes[8] = slotEight;
        filterChipParameterTypes[9] = slotNine;
        // The descriptor pairs the props class with its annotation array, its six property
        // descriptors and its ten parameter slots.
        descriptor = new ComponentDescriptor(FilterChipProps.class, typeComponents, propertyDescriptors, filterChipParameterTypes);
    }

    @Override
    public final Object __pika$PropertyGet(Object obj, int index) {
        // Each case dereferences obj first, so a null object throws NullPointerException. An
        // object that is not a FilterChipProps throws ClassCastException at the cast.
        switch(index) {
            case 0: {
                obj.getClass();
                return ((FilterChipProps)obj).getSelected();
            }
            case 1: {
                obj.getClass();
                return ((FilterChipProps)obj).getEnabled();
            }
            case 2: {
                obj.getClass();
                return ((FilterChipProps)obj).getColors();
            }
            case 3: {
                obj.getClass();
                return ((FilterChipProps)obj).getElevation();
            }
            case 4: {
                obj.getClass();
                return ((FilterChipProps)obj).getBorder();
            }
            case 5: {
                obj.getClass();
                return ((FilterChipProps)obj).getModifiers();
            }
            default: {
                // An unknown index goes to Failures.fail; null is returned only if that call
                // returns.
                Failures.fail(String.valueOf(index));
                return null;
            }
        }
    }

    @Override
    public final void __pika$PropertySet(Object obj, int index, Object value) {
        // selected, enabled, colors and modifiers reject null through value.getClass(); elevation
        // and border store null as given. A value of the wrong type fails its cast with
        // ClassCastException, for example a String passed for index 0.
        switch(index) {
            case 0: {
                var props = (FilterChipProps)obj;
                value.getClass();
                props.selected = (Boolean)value;
                return;
            }
            case 1: {
                var props = (FilterChipProps)obj;
                value.getClass();
                props.enabled = (Boolean)value;
                return;
            }
            case 2: {
                var props = (FilterChipProps)obj;
                value.getClass();
                props.colors = (FilterChipColors)value;
                return;
            }
            case 3: {
                ((FilterChipProps)obj).elevation = (Float)value;
                return;
            }
            case 4: {
                ((FilterChipProps)obj).border = (ChipBorder)value;
                return;
            }
            case 5: {
                var props = (FilterChipProps)obj;
                value.getClass();
                // The list is stored as given. Its elements are not checked here against the List
                // of Map type declared in the descriptor.
                props.modifiers = (List)value;
                return;
            }
            default: {
                // An unknown index goes to Failures.fail, as in the getter, and nothing is
                // assigned.
                Failures.fail(String.valueOf(index));
                return;
            }
        }
    }
}
