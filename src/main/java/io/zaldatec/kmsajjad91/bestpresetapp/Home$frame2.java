/*
 * Holds the list values $list and $image_list and exposes one single-argument procedure that
 * copies an item from the image list into the other list. Kawa reaches it through match1 and then
 * apply1, both keyed on selector 3, which is the selector given to lambda$Fn211.
 */
package io.zaldatec.kmsajjad91.bestpresetapp;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;

public class Home$frame2 extends gnu.expr.ModuleBody
{
  Object $list;
  Object $image_list;

  // Appends the item at index $number of $image_list to $list, signalling an error for unbound variables
  Object addItem(Object $number) {
    Object list;
    // A Package value marks the variable as unbound, and whatever signalRuntimeError returns is
    // used in its place.
    if ($list instanceof Package) {
      list = runtime.signalRuntimeError(strings.stringAppend(new Object[] {"The variable ", runtime.getDisplayRepresentation(Home.Lit784), " is not bound in the current context"}), "Unbound Variable");
    } else {
      list = $list;
    }
    Object imageList;
    if ($image_list instanceof Package) {
      imageList = runtime.signalRuntimeError(strings.stringAppend(new Object[] {"The variable ", runtime.getDisplayRepresentation(Home.Lit781), " is not bound in the current context"}), "Unbound Variable");
    } else {
      imageList = $image_list;
    }
    if ($number instanceof Package) {
      $number = runtime.signalRuntimeError(strings.stringAppend(new Object[] {"The variable ", runtime.getDisplayRepresentation(Home.Lit54), " is not bound in the current context"}), "Unbound Variable");
    }
    // Fetches the item of imageList at position $number, then adds that item to list; each
    // primitive call also carries a literal and a description.
    return runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, gnu.lists.LList.list2(list, runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, gnu.lists.LList.list2(imageList, $number), Home.Lit785, "select list item")), Home.Lit786, "add items to list");
  }

  @Override
  public java.lang.Object apply1(ModuleMethod moduleMethod, java.lang.Object $number) throws Throwable {
    if (moduleMethod.selector == 3) {
      return addItem($number);
    } else {
      return super.apply1(moduleMethod, $number);
    }
  }

  @Override
  public int match1(gnu.expr.ModuleMethod moduleMethod, java.lang.Object $item, gnu.mapping.CallContext callContext) {
    // Stores the argument and this method in callContext and returns 0 so the call goes on to
    // apply1; other selectors go to ModuleBody.
    if (moduleMethod.selector == 3) {
      callContext.value1 = $item;
      callContext.proc = moduleMethod;
      callContext.pc = 1;
      return 0;
    } else {
      return super.match1(moduleMethod, $item, callContext);
    }
  }

  final ModuleMethod lambda$Fn211 = new ModuleMethod(this, 3, null, 0x1001);
}
