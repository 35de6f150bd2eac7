package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil creates by this name. It merges this module's mapper
 * and, through its dependencies, the library mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.calmetor.draw.DataBinderMapperImpl());
    }
}
