/*
 * Routes calls on a screen's compiled procedures. Each gnu.expr ModuleMethod carries a selector
 * number. A caller can first use the matchN method for its argument count N to check the arguments
 * and store them in a CallContext, then call applyN, which switches on the same selector. That
 * switch either calls an instance method on $main or a static lambdaN method on Preview. Selector
 * numbers are split by arity, and only 4 is handled with both one and two arguments. Any selector
 * not listed in a switch falls through to the ModuleBody superclass.
 */
package io.zaldatec.kmsajjad91.bestpresetapp;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/** Dispatches the screen's compiled procedures by their selector number. */
public class Preview$frame extends ModuleBody {
    /**
     * The screen instance that every instance-method selector calls into. It must be set before
     * any such selector is applied, or the call fails with a NullPointerException. The static
     * lambdaN selectors in apply0 do not read it.
     */
    Preview $main;

    /**
     * Handles one-argument selectors. For 4 and 6 the argument is cast to Symbol before the call.
     * Procedures that return nothing yield Values.empty, so every selector still hands the caller
     * an object.
     */
    @Override
    public Object apply1(ModuleMethod method, Object arg) {
        // The catch covers both the WrongType thrown by a failed cast and anything thrown by the
        // called procedure, and passes each on unchanged through rethrow$.
        try {
            Object result;
            switch (method.selector) {
                case 1:
                    // The callee's return value is passed back as is, with no wrapping or
                    // conversion.
                    result = $main.getSimpleName(arg);
                    break;
                case 2:
                    $main.androidLogForm(arg);
                    // Values.empty stands for "no value", so callers of a void procedure still
                    // receive a non-null result.
                    result = Values.empty;
                    break;
                case 4:
                    {
                        // $main is read once into a local before the cast, so the cast and the
                        // call below use the same instance.
                        Preview preview = $main;
                        Symbol symbol;
                        // A plain Java cast lets null through, so a null argument reaches
                        // lookupInFormEnvironment rather than failing here. Only a non-Symbol
                        // object raises ClassCastException.
                        try {
                            symbol = (Symbol) arg;
                        } catch (ClassCastException e) {
                            // WrongType records the Scheme-side procedure name and the 1-based
                            // position of the bad argument, here position 1.
                            throw new WrongType(e, "lookup-in-form-environment", 1, arg);
                        }
                        result = preview.lookupInFormEnvironment(symbol);
                        break;
                    }
                case 6:
                    {
                        Preview preview = $main;
                        Symbol symbol;
                        try {
                            symbol = (Symbol) arg;
                        } catch (ClassCastException e) {
                            throw new WrongType(e, "is-bound-in-form-environment", 1, arg);
                        }
                        // The Java boolean is boxed into the shared Boolean.TRUE or Boolean.FALSE
                        // constant. Callers testing against Boolean.FALSE by identity therefore
                        // see false correctly.
                        result = preview.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
                        break;
                    }
                case 11:
                    // Like 11, 12 and 13, this procedure returns nothing, so the case supplies
                    // Values.empty itself.
                    $main.addToFormDoAfterCreation(arg);
                    result = Values.empty;
                    break;
                case 12:
                    $main.sendError(arg);
                    result = Values.empty;
                    break;
                case 13:
                    $main.processException(arg);
                    result = Values.empty;
                    break;
                case 65:
                    // Selectors 65, 81 and 146 call handlers with one argument and return whatever
                    // those handlers return.
                    result = $main.Download1$DownloadProgress(arg);
                    break;
                case 81:
                    result = $main.FacebookAdEx1$InterstitialAdErrorOccoured(arg);
                    break;
                case 146:
                    result = $main.Custom_Download1$onDownloadComplete(arg);
                    break;
                // Selectors not owned by this class are left to ModuleBody, which decides how to
                // reject them.
                default:
                    result = super.apply1(method, arg);
                    break;
            }
            return result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Checks whether a one-argument call suits the selector. On success it returns 0 and stores
     * the argument, the procedure and pc = 1 in the context. On a type mismatch it returns a
     * nonzero code and leaves proc and pc untouched.
     */
    @Override
    public int match1(ModuleMethod proc, Object value1, CallContext context) {
        int i;
        switch (proc.selector) {
            case 1:
                context.value1 = value1;
                context.proc = proc;
                // pc records how many arguments were stored, here one. The other matchN methods
                // set it to 0, 2, 3 or 4 to match their arity.
                context.pc = 1;
                i = 0;
                break;
            case 2:
                context.value1 = value1;
                context.proc = proc;
                context.pc = 1;
                i = 0;
                break;
            case 4:
                // Only selectors whose apply case casts to Symbol check the type here. A
                // non-Symbol argument returns the first-argument mismatch code without writing
                // anything to the context.
                if (!(value1 instanceof Symbol)) {
                    // The mismatch codes used in this class differ only by the position of the
                    // failing argument: this one is used for the first argument, and the next
                    // three values for the second, third and fourth.
                    i = -786431;
                    break;
                }
                context.value1 = value1;
                context.proc = proc;
                context.pc = 1;
                i = 0;
                break;
            case 6:
                if (!(value1 instanceof Symbol)) {
                    i = -786431;
                    break;
                }
                context.value1 = value1;
                context.proc = proc;
                context.pc = 1;
                i = 0;
                break;
            case 11:
                // Selectors with no type check accept any object, null included. Type errors, if
                // any, surface only when the called procedure runs.
                context.value1 = value1;
                context.proc = proc;
                context.pc = 1;
                i = 0;
                break;
            case 12:
                context.value1 = value1;
                context.proc = proc;
                context.pc = 1;
                i = 0;
                break;
            case 13:
                // This selector accepts only a Preview instance as its argument; anything else is
                // rejected with the first-argument code.
                if (!(value1 instanceof Preview)) {
                    i = -786431;
                    break;
                }
                context.value1 = value1;
                context.proc = proc;
                context.pc = 1;
                i = 0;
                break;
            case 65:
                context.value1 = value1;
                context.proc = proc;
                context.pc = 1;
                i = 0;
                break;
            case 81:
                context.value1 = value1;
                context.proc = proc;
                context.pc = 1;
                i = 0;
                break;
            case 146:
                context.value1 = value1;
                context.proc = proc;
                context.pc = 1;
                i = 0;
                break;
            // Unknown selectors defer to ModuleBody so its own matching rules apply.
            default:
                i = super.match1(proc, value1, context);
                break;
        }
        return i;
    }

    /**
     * Handles two-argument selectors. Selectors 3, 4 and 7 require a Symbol first argument, and
     * the second argument is passed through untyped.
     */
    @Override
    public Object apply2(ModuleMethod method, Object arg1, Object arg2) {
        try {
            Object result;
            switch (method.selector) {
                // Selectors 3 and 7 store a value under a Symbol, and both return Values.empty
                // since the callees return nothing.
                case 3:
                    {
                        Preview preview = $main;
                        Symbol symbol;
                        try {
                            symbol = (Symbol) arg1;
                        } catch (ClassCastException e) {
                            throw new WrongType(e, "add-to-form-environment", 1, arg1);
                        }
                        preview.addToFormEnvironment(symbol, arg2);
                        result = Values.empty;
                        break;
                    }
                // Selector 4 also appears in apply1. The two-argument form calls the two-parameter
                // overload of lookupInFormEnvironment with arg2 as its second parameter.
                case 4:
                    {
                        Preview preview = $main;
                        Symbol symbol;
                        try {
                            symbol = (Symbol) arg1;
                        } catch (ClassCastException e) {
                            throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
                        }
                        result = preview.lookupInFormEnvironment(symbol, arg2);
                        break;
                    }
                case 7:
                    {
                        Preview preview = $main;
                        Symbol symbol;
                        try {
                            symbol = (Symbol) arg1;
                        } catch (ClassCastException e) {
                            throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
                        }
                        preview.addToGlobalVarEnvironment(symbol, arg2);
                        result = Values.empty;
                        break;
                    }
                case 8:
                    // Selectors 8 and 10 pass both arguments through untyped. Any type checking is
                    // left to the callee.
                    $main.addToEvents(arg1, arg2);
                    result = Values.empty;
                    break;
                case 10:
                    $main.addToGlobalVars(arg1, arg2);
                    result = Values.empty;
                    break;
                case 16:
                    // lookupHandler's result is returned directly, with no boxing or Values.empty
                    // substitution.
                    result = $main.lookupHandler(arg1, arg2);
                    break;
                case 151:
                    // Selector 151 calls a two-argument handler and returns its result as is.
                    result = $main.gOoGlE_aDs1$InterstitialAdFailedToLoad(arg1, arg2);
                    break;
                default:
                    result = super.apply2(method, arg1, arg2);
                    break;
            }
            return result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Matches two-argument calls. Only the first argument is type-checked, and only for 3, 4 and
     * 7. On success the context holds both values, the procedure and pc = 2.
     */
    @Override
    public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context) {
        int i;
        switch (proc.selector) {
            case 3:
                // A failed check returns before either value is stored, so the context keeps
                // whatever it held before.
                if (!(value1 instanceof Symbol)) {
                    i = -786431;
                    break;
                }
                context.value1 = value1;
                context.value2 = value2;
                context.proc = proc;
                // Two arguments stored, so pc is 2.
                context.pc = 2;
                i = 0;
                break;
            case 4:
                if (!(value1 instanceof Symbol)) {
                    i = -786431;
                    break;
                }
                context.value1 = value1;
                context.value2 = value2;
                context.proc = proc;
                context.pc = 2;
                i = 0;
                break;
            case 7:
                if (!(value1 instanceof Symbol)) {
                    i = -786431;
                    break;
                }
                context.value1 = value1;
                context.value2 = value2;
                context.proc = proc;
                context.pc = 2;
                i = 0;
                break;
            case 8:
                context.value1 = value1;
                context.value2 = value2;
                context.proc = proc;
                context.pc = 2;
                i = 0;
                break;
            case 10:
                context.value1 = value1;
                context.value2 = value2;
                context.proc = proc;
                context.pc = 2;
                i = 0;
                break;
            case 16:
                context.value1 = value1;
                context.value2 = value2;
                context.proc = proc;
                context.pc = 2;
                i = 0;
                break;
            case 151:
                context.value1 = value1;
                context.value2 = value2;
                context.proc = proc;
                context.pc = 2;
                i = 0;
                break;
            default:
                // Any other selector is handed to ModuleBody for matching.
                i = super.match2(proc, value1, value2, context);
                break;
        }
        return i;
    }

    /**
     * Handles four-argument selectors. Selector 9 passes its arguments through untyped, while 14
     * and 15 cast each argument in turn before calling the event dispatchers.
     */
    @Override
    public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) {
        try {
            Object result;
            switch (method.selector) {
                case 9:
                    $main.addToComponents(arg1, arg2, arg3, arg4);
                    result = Values.empty;
                    break;
                // The casts run left to right, and the first failure stops the rest. For example,
                // a Component in arg1 and an Integer in arg2 gives WrongType for "dispatchEvent"
                // at position 2, and arg3 and arg4 are never examined.
                case 14:
                    {
                        Preview preview = $main;
                        Component component;
                        try {
                            component = (Component) arg1;
                        } catch (ClassCastException e) {
                            throw new WrongType(e, "dispatchEvent", 1, arg1);
                        }
                        String componentName;
                        try {
                            componentName = (String) arg2;
                        } catch (ClassCastException e) {
                            throw new WrongType(e, "dispatchEvent", 2, arg2);
                        }
                        String eventName;
                        try {
                            eventName = (String) arg3;
                        } catch (ClassCastException e) {
                            throw new WrongType(e, "dispatchEvent", 3, arg3);
                        }
                        Object[] args;
                        try {
                            // arg4 must be an Object array (or null). A List or other collection
                            // here raises WrongType at position 4.
                            args = (Object[]) arg4;
                        } catch (ClassCastException e) {
                            throw new WrongType(e, "dispatchEvent", 4, arg4);
                        }
                        // The dispatcher's boolean is boxed into the shared Boolean constants so
                        // the caller can test it by identity.
                        result = preview.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
                        break;
                    }
                case 15:
                    {
                        Preview preview = $main;
                        Component component;
                        try {
                            component = (Component) arg1;
                        } catch (ClassCastException e) {
                            throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
                        }
                        String eventName;
                        try {
                            eventName = (String) arg2;
                        } catch (ClassCastException e) {
                            throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
                        }
                        boolean notAlreadyHandled;
                        try {
                            // Scheme truth rules apply: only the Boolean.FALSE object counts as
                            // false. For example, arg3 = Boolean.FALSE gives false, while 0, null
                            // or an empty string all give true.
                            notAlreadyHandled = arg3 != Boolean.FALSE;
                        } catch (ClassCastException e) {
                            throw new WrongType(e, "dispatchGenericEvent", 3, arg3);
                        }
                        Object[] args;
                        try {
                            args = (Object[]) arg4;
                        } catch (ClassCastException e) {
                            throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
                        }
                        // dispatchGenericEvent returns nothing, so the case supplies Values.empty.
                        preview.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
                        result = Values.empty;
                        break;
                    }
                default:
                    // Any other four-argument selector is left to ModuleBody.
                    result = super.apply4(method, arg1, arg2, arg3, arg4);
                    break;
            }
            return result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Matches four-argument calls. Selector 9 accepts anything. Selectors 14 and 15 check their
     * arguments one at a time and return the code for the first position that fails.
     */
    @Override
    public int match4(ModuleMethod proc, Object value1, Object value2, Object value3, Object value4,
            CallContext context) {
        int i;
        switch (proc.selector) {
            case 9:
                context.value1 = value1;
                context.value2 = value2;
                context.value3 = value3;
                context.value4 = value4;
                context.proc = proc;
                context.pc = 4;
                i = 0;
                break;
            // Each value is stored as soon as its own check passes. A failure later on leaves the
            // earlier values in the context, but proc and pc stay unset. For example, a Preview
            // first and a non-Component second returns the second-position code after value1 has
            // already been written.
            case 14:
                if (!(value1 instanceof Preview)) {
                    i = -786431;
                    break;
                }
                context.value1 = value1;
                if (!(value2 instanceof Component)) {
                    i = -786430;
                    break;
                }
                context.value2 = value2;
                if (!(value3 instanceof String)) {
                    i = -786429;
                    break;
                }
                context.value3 = value3;
                if (!(value4 instanceof String)) {
                    i = -786428;
                    break;
                }
                context.value4 = value4;
                context.proc = proc;
                context.pc = 4;
                i = 0;
                break;
            case 15:
                if (!(value1 instanceof Preview)) {
                    i = -786431;
                    break;
                }
                context.value1 = value1;
                if (!(value2 instanceof Component)) {
                    i = -786430;
                    break;
                }
                context.value2 = value2;
                if (!(value3 instanceof String)) {
                    i = -786429;
                    break;
                }
                context.value3 = value3;
                // The condition is a constant, so for selector 15 the fourth value is stored
                // without any type check, and the call always matches once the first three checks
                // pass.
                if (1 != 0) {
                    context.value4 = value4;
                    context.proc = proc;
                    context.pc = 4;
                    i = 0;
                    break;
                }
                i = -786428;
                break;
            default:
                i = super.match4(proc, value1, value2, value3, value4, context);
                break;
        }
        return i;
    }

    /**
     * Handles zero-argument selectors. It has no catch block because its signature already
     * declares Throwable, so exceptions from the callees propagate directly.
     */
    @Override
    public Object apply0(ModuleMethod method) throws Throwable {
        Object result;
        switch (method.selector) {
            case 17:
                // The lambdaN methods are static on Preview and are called without $main. Only the
                // named instance methods below depend on the field.
                result = Preview.lambda2();
                break;
            case 18:
                // $define returns nothing, so this case yields Values.empty. It is the only
                // zero-argument selector here that does not return its callee's result.
                $main.$define();
                result = Values.empty;
                break;
            case 19:
                result = Preview.lambda3();
                break;
            case 20:
                result = Preview.lambda4();
                break;
            case 21:
                result = Preview.lambda5();
                break;
            case 22:
                result = Preview.lambda6();
                break;
            case 23:
                result = Preview.lambda7();
                break;
            case 24:
                result = Preview.lambda8();
                break;
            case 25:
                result = Preview.lambda9();
                break;
            case 26:
                // The Preview$..., ...$Click, ...$Timer and ad-related instance methods are
                // reached through $main, and their results are returned unchanged.
                result = $main.Preview$Initialize();
                break;
            case 27:
                result = $main.Preview$BackPressed();
                break;
            case 28:
                result = Preview.lambda10();
                break;
            case 29:
                result = Preview.lambda11();
                break;
            case 30:
                result = Preview.lambda12();
                break;
            case 31:
                result = Preview.lambda13();
                break;
            case 32:
                result = Preview.lambda14();
                break;
            case 33:
                result = Preview.lambda15();
                break;
            case 34:
                result = Preview.lambda16();
                break;
            case 35:
                result = Preview.lambda17();
                break;
            case 36:
                result = $main.back_btn_copy$Click();
                break;
            case 37:
                result = Preview.lambda18();
                break;
            case 38:
                result = Preview.lambda19();
                break;
            case 39:
                result = Preview.lambda20();
                break;
            case 40:
                result = Preview.lambda21();
                break;
            case 41:
                result = Preview.lambda22();
                break;
            case 42:
                result = Preview.lambda23();
                break;
            case 43:
                result = Preview.lambda24();
                break;
            case 44:
                result = Preview.lambda25();
                break;
            case 45:
                result = Preview.lambda26();
                break;
            case 46:
                result = Preview.lambda27();
                break;
            case 47:
                result = Preview.lambda28();
                break;
            case 48:
                result = Preview.lambda29();
                break;
            case 49:
                result = Preview.lambda30();
                break;
            case 50:
                result = Preview.lambda31();
                break;
            case 51:
                result = Preview.lambda32();
                break;
            case 52:
                result = Preview.lambda33();
                break;
            case 53:
                result = $main.how_to_use$Click();
                break;
            case 54:
                result = Preview.lambda34();
                break;
            case 55:
                result = Preview.lambda35();
                break;
            case 56:
                result = Preview.lambda36();
                break;
            case 57:
                result = Preview.lambda37();
                break;
            case 58:
                result = $main.download_btn$Click();
                break;
            case 59:
                result = Preview.lambda38();
                break;
            case 60:
                result = Preview.lambda39();
                break;
            case 61:
                result = Preview.lambda40();
                break;
            case 62:
                result = Preview.lambda41();
                break;
            case 63:
                result = Preview.lambda42();
                break;
            case 64:
                result = Preview.lambda43();
                break;
            case 66:
                result = Preview.lambda44();
                break;
            case 67:
                result = Preview.lambda45();
                break;
            case 68:
                result = Preview.lambda46();
                break;
            case 69:
                result = Preview.lambda47();
                break;
            case 70:
                result = Preview.lambda48();
                break;
            case 71:
                result = Preview.lambda49();
                break;
            case 72:
                result = Preview.lambda50();
                break;
            case 73:
                result = Preview.lambda51();
                break;
            case 74:
                result = Preview.lambda52();
                break;
            case 75:
                result = Preview.lambda53();
                break;
            case 76:
                result = Preview.lambda54();
                break;
            case 77:
                result = Preview.lambda55();
                break;
            case 78:
                result = $main.FacebookAdEx1$BannerAdLoaded();
                break;
            case 79:
                result = $main.FacebookAdEx1$InterstitialAdDismissed();
                break;
            case 80:
                result = $main.FacebookAdEx1$InterstitialAdLoaded();
                break;
            case 82:
                result = Preview.lambda56();
                break;
            case 83:
                result = Preview.lambda57();
                break;
            case 84:
                result = $main.Ads_timer$Timer();
                break;
            case 85:
                result = Preview.lambda58();
                break;
            case 86:
                result = Preview.lambda59();
                break;
            case 87:
                result = Preview.lambda60();
                break;
            case 88:
                result = Preview.lambda61();
                break;
            case 89:
                result = Preview.lambda62();
                break;
            case 90:
                result = Preview.lambda63();
                break;
            case 91:
                result = Preview.lambda64();
                break;
            case 92:
                result = Preview.lambda65();
                break;
            case 93:
                result = Preview.lambda66();
                break;
            case 94:
                result = Preview.lambda67();
                break;
            case 95:
                result = Preview.lambda68();
                break;
            case 96:
                result = Preview.lambda69();
                break;
            case 97:
                result = Preview.lambda70();
                break;
            case 98:
                result = Preview.lambda71();
                break;
            case 99:
                result = Preview.lambda72();
                break;
            case 100:
                result = Preview.lambda73();
                break;
            case 101:
                result = Preview.lambda74();
                break;
            case 102:
                result = Preview.lambda75();
                break;
            case 103:
                result = Preview.lambda76();
                break;
            case 104:
                result = Preview.lambda77();
                break;
            case 105:
                result = Preview.lambda78();
                break;
            case 106:
                result = Preview.lambda79();
                break;
            case 107:
                result = Preview.lambda80();
                break;
            case 108:
                result = Preview.lambda81();
                break;
            case 109:
                result = Preview.lambda82();
                break;
            case 110:
                result = Preview.lambda83();
                break;
            case 111:
                result = Preview.lambda84();
                break;
            case 112:
                result = Preview.lambda85();
                break;
            case 113:
                result = Preview.lambda86();
                break;
            case 114:
                result = Preview.lambda87();
                break;
            case 115:
                result = $main.Cancel_Download_BTN$Click();
                break;
            case 116:
                result = Preview.lambda88();
                break;
            case 117:
                result = Preview.lambda89();
                break;
            case 118:
                result = Preview.lambda90();
                break;
            case 119:
                result = Preview.lambda91();
                break;
            case 120:
                result = Preview.lambda92();
                break;
            case 121:
                result = Preview.lambda93();
                break;
            case 122:
                result = Preview.lambda94();
                break;
            case 123:
                result = Preview.lambda95();
                break;
            case 124:
                result = Preview.lambda96();
                break;
            case 125:
                result = Preview.lambda97();
                break;
            case 126:
                result = Preview.lambda98();
                break;
            case 127:
                result = Preview.lambda99();
                break;
            case 128:
                result = Preview.lambda100();
                break;
            case 129:
                result = Preview.lambda101();
                break;
            case 130:
                result = Preview.lambda102();
                break;
            case 131:
                result = Preview.lambda103();
                break;
            case 132:
                result = Preview.lambda104();
                break;
            case 133:
                result = Preview.lambda105();
                break;
            case 134:
                result = $main.Import_to_LR_BTN$Click();
                break;
            case 135:
                result = Preview.lambda106();
                break;
            case 136:
                result = Preview.lambda107();
                break;
            case 137:
                result = Preview.lambda108();
                break;
            case 138:
                result = Preview.lambda109();
                break;
            case 139:
                result = Preview.lambda110();
                break;
            case 140:
                result = Preview.lambda111();
                break;
            case 141:
                result = $main.Cancel_Import_BTN$Click();
                break;
            case 142:
                result = Preview.lambda112();
                break;
            case 143:
                result = Preview.lambda113();
                break;
            case 144:
                result = Preview.lambda114();
                break;
            case 145:
                result = Preview.lambda115();
                break;
            case 147:
                result = $main.Custom_Download1$onError();
                break;
            case 149:
                result = $main.gOoGlE_aDs1$InterstitialAdClosed();
                break;
            case 150:
                result = $main.gOoGlE_aDs1$InterstitialAdLoaded();
                break;
            // Selectors 65, 81, 146, 148 and 151 are missing from this switch because they take
            // arguments; applying them with none falls to ModuleBody.
            default:
                result = super.apply0(method);
                break;
        }
        return result;
    }

    /**
     * Matches zero-argument calls. The case list has to stay identical to apply0's cases. A
     * selector added to apply0 but not here would be sent to super.match0 and not matched by this
     * class.
     */
    @Override
    public int match0(ModuleMethod proc, CallContext context) {
        switch (proc.selector) {
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
            case 49:
            case 50:
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
            case 58:
            case 59:
            case 60:
            case 61:
            case 62:
            case 63:
            case 64:
            case 66:
            case 67:
            case 68:
            case 69:
            case 70:
            case 71:
            case 72:
            case 73:
            case 74:
            case 75:
            case 76:
            case 77:
            case 78:
            case 79:
            case 80:
            case 82:
            case 83:
            case 84:
            case 85:
            case 86:
            case 87:
            case 88:
            case 89:
            case 90:
            case 91:
            case 92:
            case 93:
            case 94:
            case 95:
            case 96:
            case 97:
            case 98:
            case 99:
            case 100:
            case 101:
            case 102:
            case 103:
            case 104:
            case 105:
            case 106:
            case 107:
            case 108:
            case 109:
            case 110:
            case 111:
            case 112:
            case 113:
            case 114:
            case 115:
            case 116:
            case 117:
            case 118:
            case 119:
            case 120:
            case 121:
            case 122:
            case 123:
            case 124:
            case 125:
            case 126:
            case 127:
            case 128:
            case 129:
            case 130:
            case 131:
            case 132:
            case 133:
            case 134:
            case 135:
            case 136:
            case 137:
            case 138:
            case 139:
            case 140:
            case 141:
            case 142:
            case 143:
            case 144:
            case 145:
            case 147:
            case 149:
            case 150:
                context.proc = proc;
                // With no arguments, only the procedure and pc = 0 are recorded. The value slots
                // are not cleared and may still hold data from an earlier match.
                context.pc = 0;
                return 0;
            default:
                // Any selector not in the list, including every one handled by the other arities,
                // is left to ModuleBody.
                return super.match0(proc, context);
        }
    }

    /**
     * Selector 148 is the only three-argument procedure in this class. Its three arguments go to
     * the handler untyped, and its result is returned as is.
     */
    @Override
    public Object apply3(ModuleMethod method, Object arg1, Object arg2, Object arg3) throws Throwable {
        return method.selector == 148 ? $main.Custom_Download1$onProgress(arg1, arg2, arg3) : super.apply3(method, arg1, arg2, arg3);
    }

    /**
     * Matches only selector 148, storing all three values with pc = 3. Every other selector is
     * checked by ModuleBody.
     */
    @Override
    public int match3(ModuleMethod proc, Object value1, Object value2, Object value3, CallContext context) {
        int i;
        if (proc.selector == 148) {
            context.value1 = value1;
            context.value2 = value2;
            context.value3 = value3;
            context.proc = proc;
            context.pc = 3;
            i = 0;
        } else {
            i = super.match3(proc, value1, value2, value3, context);
        }
        return i;
    }

    // Rethrows any throwable without declaring it (sneaky throw).
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked and has no effect at run time, so the
        // original throwable, checked or not, is thrown as is. The declared RuntimeException
        // return type lets callers write "throw rethrow$(x)", which keeps the compiler's flow
        // analysis satisfied.
        throw (T) thrown;
    }
}
