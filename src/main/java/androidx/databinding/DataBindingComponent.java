package androidx.databinding;

/**
 * No binding adapters need instance components, so this declares nothing.
 */
public interface DataBindingComponent {
}
