// Stand-in for the data-binding generated androidx.databinding.DataBinderMapperImpl (normally
// written by the Android build, held by no served artifact): DataBindingUtil creates it by name;
// it merges in the app's mapper, which brings its own dependencies.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.valsalor.live.DataBinderMapperImpl());
    }
}
