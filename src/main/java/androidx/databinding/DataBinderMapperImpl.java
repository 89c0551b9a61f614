package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this fixed name; it delegates to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new ru.calvaro.lichnyi_kabinet_fl.DataBinderMapperImpl());
  }
}
