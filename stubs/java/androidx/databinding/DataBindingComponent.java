// Stand-in for the data-binding generated DataBindingComponent (normally written by the Android
// build's data-binding compiler, held by no served artifact): empty, as no binding adapters here
// need a component.
package androidx.databinding;

public interface DataBindingComponent {
}
