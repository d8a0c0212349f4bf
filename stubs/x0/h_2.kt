// Stand-in for an unidentified shrunk outside class: the parameter type of app.datastore2.UiSupport's abstract
// accepts/convert, which nothing implements or calls; a plain type.
package x0

interface h_2
