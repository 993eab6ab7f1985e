package pageflow;

import java.util.Map;

import javax.el.ELContext;
import javax.el.ExpressionFactory;
import javax.el.StandardELContext;
import javax.faces.application.Application;
import javax.faces.application.ApplicationWrapper;
import javax.faces.context.FacesContextWrapper;

/**
 * Stand-in for the JSF FacesContext of an ADF page: it makes itself the current instance and
 * resolves #{pageFlowScope.X} from the given map, through the real javax.el classes.
 */
public class PageFlowFacesContext extends FacesContextWrapper {
    private final ExpressionFactory factory = ExpressionFactory.newInstance();
    private final StandardELContext elContext = new StandardELContext(factory);

    public PageFlowFacesContext(Map<String, Object> pageFlowScope) {
        elContext.getVariableMapper().setVariable("pageFlowScope", factory.createValueExpression(pageFlowScope, Map.class));
        setCurrentInstance(this);
    }

    public ELContext getELContext() {
        return elContext;
    }

    public Application getApplication() {
        // Only getExpressionFactory is supplied here, unlike a full JSF Application.
        return new ApplicationWrapper() {
            public ExpressionFactory getExpressionFactory() {
                return factory;
            }
        };
    }
}
